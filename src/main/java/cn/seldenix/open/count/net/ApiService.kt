package cn.seldenix.open.count.net

import cn.seldenix.open.count.model.DistinguishReq
import cn.seldenix.open.count.model.FileLinkReq
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Resp
import cn.seldenix.open.count.model.UploadVoucher
import cn.seldenix.open.count.model.UploadVoucherReq

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Every call is a suspend function, so callers need a coroutine.
 */
interface ApiService {

    @POST("ai/upload_voucher")
    suspend fun uploadVoucher(@Body req: UploadVoucherReq): Resp<UploadVoucher>

    /**
     * No fixed path here: the full target comes in as url, with the Authorization value supplied
     * per call. The body is sent raw: Retrofit refuses @Body in a multipart request.
     */
    @PUT
    suspend fun putObject(@Url url: String, @Body file: RequestBody, @Header("Authorization") authorization: String): Unit

    @POST("ai/distinguish")
    suspend fun distinguish(@Body req: DistinguishReq): Resp<List<IRect>>

    @POST("ai/main_body")
    suspend fun mainBody(@Body req: FileLinkReq): Resp<List<IRect>>

}
