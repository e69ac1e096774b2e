/*
 * Immutable group of six strings, including an authorization value, an object_key, a file link and
 * a date.
 */
package cn.seldenix.open.count.model

data class Voucher(
    val authorization: String,
    val object_key: String,
    val file_link: String,
    val file_host: String,
    val host: String,
    val date: String,
)
