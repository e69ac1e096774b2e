/*
 * Bundles a file link, an integer mode and an IRect region into one request value.
 */
package cn.seldenix.open.count.model

data class DistinguishReq(
    val file_link: String,
    val mode_type: Int,
    val main_body: IRect
)
