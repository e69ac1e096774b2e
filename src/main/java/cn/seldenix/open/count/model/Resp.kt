/*
 * A generic envelope holding an error code, an error message and a results value of type T.
 */
package cn.seldenix.open.count.model

data class Resp<T>(
    val err_code: Int,
    val err_msg: String,
    val results: T
)
