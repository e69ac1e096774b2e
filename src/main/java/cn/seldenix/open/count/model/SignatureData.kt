/*
 * Immutable holder for an access_key, its signature and a timestamp, all kept as strings.
 */
package cn.seldenix.open.count.model

data class SignatureData(
    val access_key: String,
    val signature: String,
    val timestamp: String
)
