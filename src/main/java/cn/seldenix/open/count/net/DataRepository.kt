/*
 * Hashes a local image, requests an upload voucher, PUTs the file to object storage using the
 * voucher's signed headers, and then asks the backend for main-body detection and per-object
 * recognition on a file link. The three Retrofit calls share one pattern: a non-empty err_msg is
 * toasted on the UI thread, err_code 0 becomes Res.succ, and other codes or caught exceptions
 * become Res.fail. The two storage uploads resolve to a Boolean and turn caught exceptions into
 * false. The MD5 from calculateMD5 is sent both in the voucher request and as the Content-MD5
 * header, so both must come from the same file.
 */
package cn.seldenix.open.count.net

import android.app.Activity
import android.util.Base64
import android.widget.Toast
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.model.DistinguishReq
import cn.seldenix.open.count.model.FileLinkReq
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Res
import cn.seldenix.open.count.model.UploadVoucher
import cn.seldenix.open.count.model.UploadVoucherReq
import cn.seldenix.open.count.model.Voucher
import cn.seldenix.open.count.util.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 数据仓库
 */
class DataRepository {

    /**
     * The service is created once per DataRepository instance from the shared Net.retrofit.
     */
    private val service = Net.retrofit.create(ApiService::class.java)

    /**
     * 计算文件md5
     */
    fun calculateMD5(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        // Reads in 4096-byte chunks so the whole file is never held in memory, and use closes the
        // stream even if a read throws.
        file.inputStream().use { input ->
            val buffer = ByteArray(4096)
            while (true) {
                val bytesRead = input.read(buffer)
                if (bytesRead == -1) break
                md.update(buffer, 0, bytesRead)
            }
        }
        // The 16-byte digest encodes to 24 Base64 characters, which is the form the Content-MD5
        // header takes. Base64.DEFAULT appends a line break, which is stripped so the value can go
        // into a header.
        return Base64.encodeToString(md.digest(), Base64.DEFAULT).replace("\n", "")
    }

    /**
     * 上传凭证
     */
    suspend fun uploadVoucher(
        activity: Activity,
        modeType: Int,
        fileMd5: String,
        fileLength: Long
    ): Res<UploadVoucher> {
        try {
            val resp = service.uploadVoucher(
                UploadVoucherReq(
                    modeType,
                    PtCount.getVersion(activity),
                    fileMd5,
                    fileLength
                )
            )
            // The toast is shown whenever a message is present, even when err_code is 0.
            // runOnUiThread is used because this suspend call may resume off the main thread.
            if (resp.err_msg.isNotEmpty()) {
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        resp.err_msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            if (resp.err_code == 0) {
                return Res.succ(resp.results)
            } else {
                Logger.i(resp.err_msg)
                return Res.fail(Exception(resp.err_msg))
            }
        } catch (e: Exception) {
            Logger.i(e.message ?: "")
            return Res.fail(e)
        }
    }

    /**
     * 上传到COS
     */
    suspend fun uploadToCOS(
        voucher: Voucher?,
        filePath: String,
        md5: String
    ): Boolean = suspendCoroutine { continuation ->
        try {
            if (voucher != null) {
                Logger.i("typec upload start")
                val client = OkHttpClient()
                // toMediaTypeOrNull yields null for an unparsable type, and asRequestBody accepts
                // that null. The file is streamed from disk when the request is sent.
                val image = "image/jpeg".toMediaTypeOrNull().let {
                    File(filePath).asRequestBody(it)
                }
                val res = client.newCall(
                    Request.Builder()
                        .url("${voucher.file_host}${voucher.object_key}")
                        .put(image)
                        .addHeader("Content-Type", "image/jpeg")
                        .addHeader("Content-Length", "${File(filePath).length()}")
                        .addHeader("Content-MD5", md5)
                        .addHeader("Date", voucher.date)
                        .addHeader("Host", voucher.host)
                        .addHeader("Authorization", voucher.authorization)
                        .build()
                ).execute()
                Logger.i("typec upload success: ${res.message}")
                // The response is closed before resuming because only its status is used.
                // isSuccessful means a 2xx code, so 200 or 204 gives true and 403 gives false.
                res.close()
                continuation.resume(res.isSuccessful)
            } else {
                // With no voucher, nothing is sent and the result is false.
                continuation.resume(false)
            }
        } catch (e: Exception) {
            Logger.i("typec upload failed: ${e.message.toString()}")
            e.printStackTrace()
            continuation.resume(false)
        }
    }

    /**
     * 上传到OSS
     */
    suspend fun uploadToOSS(
        voucher: Voucher?,
        filePath: String,
        md5: String
    ): Boolean = suspendCoroutine { continuation ->
        try {
            // Apart from its log prefix, this differs from uploadToCOS only in not setting the
            // Content-Length and Host headers.
            if (voucher != null) {
                Logger.i("typeo upload start")
                val client = OkHttpClient()
                val image = "image/jpeg".toMediaTypeOrNull().let {
                    File(filePath).asRequestBody(it)
                }
                val res = client.newCall(
                    Request.Builder()
                        .url("${voucher.file_host}${voucher.object_key}")
                        .put(image)
                        .addHeader("Content-Type", "image/jpeg")
                        .addHeader("Content-MD5", md5)
                        .addHeader("Date", voucher.date)
                        .addHeader("Authorization", voucher.authorization)
                        .build()
                ).execute()
                Logger.i("typeo upload success: ${res.message}")
                res.close()
                continuation.resume(res.isSuccessful)
            } else {
                continuation.resume(false)
            }
        } catch (e: Exception) {
            Logger.i("typeo upload failed: ${e.message.toString()}")
            e.printStackTrace()
            continuation.resume(false)
        }
    }

    /**
     * 主体识别
     */
    suspend fun mainBody(
        activity: Activity,
        fileLink: String,
    ): Res<IRect> {
        try {
            val resp = service.mainBody(
                FileLinkReq(
                    fileLink
                )
            )
            if (resp.err_msg.isNotEmpty()) {
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        resp.err_msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // err_code 0 with an empty result list still counts as failure, possibly with an empty
            // message. Only the first rectangle is returned.
            if (resp.err_code == 0 && resp.results.isNotEmpty()) {
                return Res.succ(resp.results[0])
            } else {
                Logger.i(resp.err_msg)
                return Res.fail(Exception(resp.err_msg))
            }
        } catch (e: Exception) {
            Logger.i(e.message ?: "")
            return Res.fail(e)
        }
    }

    /**
     * 识别
     */
    suspend fun distinguish(
        activity: Activity,
        fileLink: String,
        modeType: Int,
        rect: IRect,
    ): Res<List<IRect>> {
        try {
            val resp = service.distinguish(
                DistinguishReq(
                    fileLink,
                    modeType,
                    rect
                )
            )
            if (resp.err_msg.isNotEmpty()) {
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        resp.err_msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Unlike mainBody, this returns the whole list. An empty list is still treated as
            // failure.
            if (resp.err_code == 0 && resp.results.isNotEmpty()) {
                return Res.succ(resp.results)
            } else {
                Logger.i(resp.err_msg)
                return Res.fail(Exception(resp.err_msg))
            }
        } catch (e: Exception) {
            Logger.i(e.message ?: "")
            return Res.fail(e)
        }
    }
}
