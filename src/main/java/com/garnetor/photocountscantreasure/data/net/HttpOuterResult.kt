/*
 * Plain holder for a response envelope: a typed payload, a numeric code and a message, all mutable
 * and nullable except code.
 */
package com.garnetor.photocountscantreasure.data.net

class HttpOuterResult<T> {
    var data: T? = null
    var code = 0
    var msg: String? = null
    override fun toString(): String {
        return "HttpResult{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}'
    }
}
