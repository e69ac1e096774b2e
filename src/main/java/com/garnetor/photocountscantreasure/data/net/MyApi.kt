/*
 * Declares the Retrofit endpoints as suspend functions, each returning a HttpOuterResult envelope
 * of Test. A Retrofit instance turns the interface into calls, as RetrofitServiceProvider does
 * with create.
 */
package com.garnetor.photocountscantreasure.data.net

import com.welsalia.base.net.convert.OuterResultConvert
import com.garnetor.photocountscantreasure.data.bean.Test
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyApi {

    /**
     * The fields are sent form-encoded in the POST body. appid defaults to a fixed value when the
     * caller omits it.
     */
    @OuterResultConvert
    @FormUrlEncoded
    @POST("v10/medical/searchByName")
    suspend fun postKeywordRestoratives(
        @Field("timestamp") timestamp: Long,
        @Field("sign") sign: String,
        @Field("searchType") searchType: String,
        @Field("searchKey") searchKey: String,
        @Field("appid") appid: String? = "YOUR_APP_ID",
    ): HttpOuterResult<Test>

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path in the base URL.
     */
    @OuterResultConvert
    @GET("/resourceManage/app/resource/call-show/random")
    suspend fun getLiveIconData(@Query("size") size: String): HttpOuterResult<Test>
}
