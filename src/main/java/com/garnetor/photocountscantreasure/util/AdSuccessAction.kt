package com.garnetor.photocountscantreasure.util

/** What runs once the ad placed under key is over (or not shown): then. */
class AdSuccessAction(val key: String, private val then: () -> Unit) : () -> Unit {
    override fun invoke() = then()
}
