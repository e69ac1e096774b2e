package net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of the app's API service providers: builds a Retrofit client for the server at [baseUrl],
 * reading JSON bodies with Gson.
 */
open class BaseRetrofitServiceProvider {

    fun genRetrofitClient(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    companion object {
        private val client = OkHttpClient()

        /**
         * The API server's address, ending in "/": the system property api.base.url, else this
         * machine's port 8080. The app may set it before making a provider.
         */
        @JvmStatic
        var baseUrl: String = System.getProperty("api.base.url") ?: "http://localhost:8080/"
    }
}
