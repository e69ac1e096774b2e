/*
 * Wraps a single file link string as a request value.
 */
package cn.seldenix.open.count.model

data class FileLinkReq(
    val file_link: String
)
