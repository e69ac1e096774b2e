/*
 * Body of the ApiService.uploadVoucher POST, describing the file by file_md5 and file_length
 * alongside mode_type and sdk_version.
 */
package cn.seldenix.open.count.model

data class UploadVoucherReq(
    val mode_type: Int,
    val sdk_version: String,
    val file_md5: String,
    val file_length: Long
)
