package cn.seldenix.open.count.net

import cn.seldenix.open.count.model.DistinguishReq
import cn.seldenix.open.count.model.FileLinkReq
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Resp
import cn.seldenix.open.count.model.UploadVoucher
import cn.seldenix.open.count.model.UploadVoucherReq

import okhttp3.RequestBody

import qc.a_2
import qc.i_2
import qc.l_2
import qc.o_2
import qc.p_2
import qc.y_2

/**
 * Every call is a suspend function, so callers need a coroutine.
 */
interface ApiService {

    @o_2("ai/upload_voucher")
    suspend fun uploadVoucher(@a_2 req: UploadVoucherReq): Resp<UploadVoucher>

    /**
     * No fixed path here: the full target comes in as url, with the Authorization value supplied
     * per call.
     */
    @l_2
    @p_2
    suspend fun putObject(@y_2 url: String, @a_2 file: RequestBody, @i_2("Authorization") authorization: String): Unit

    @o_2("ai/distinguish")
    suspend fun distinguish(@a_2 req: DistinguishReq): Resp<List<IRect>>

    @o_2("ai/main_body")
    suspend fun mainBody(@a_2 req: FileLinkReq): Resp<List<IRect>>

}
