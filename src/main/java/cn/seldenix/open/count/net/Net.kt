package cn.seldenix.open.count.net

import cn.seldenix.open.count.PtCount
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the recognition server, JSON through Gson.
 */
object Net {

    /**
     * The server's address, ending in "/": the system property pt.count.base.url, else port 8790
     * of this machine. A new value is used by the repositories made after it is set.
     */
    @Volatile
    var baseUrl: String = System.getProperty("pt.count.base.url") ?: "http://127.0.0.1:8790/"

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        PtCount.signature()?.let {
            request.header("access_key", it.access_key)
                .header("signature", it.signature)
                .header("timestamp", it.timestamp)
        }
        chain.proceed(request.build())
    }.build()

    val retrofit: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
