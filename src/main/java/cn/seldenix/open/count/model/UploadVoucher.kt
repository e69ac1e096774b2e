package cn.seldenix.open.count.model

/**
 * Upload targets for one file; either may be missing, and COS is tried before OSS.
 */
data class UploadVoucher(
    val cos: Voucher?,
    val oss: Voucher?
)
