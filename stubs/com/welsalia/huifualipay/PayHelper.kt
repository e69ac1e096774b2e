// Stand-in for the payment SDK's session holder (com.welsalia.huifualipay), which no registry
// serves. No payment is made here: nothing in it reports a payment, so the app stays unpaid; only a
// test's own call may set these fields. PaymentSession is the same holder under another name:
// its callers use PayHelper.
package com.welsalia.huifualipay

object PayHelper {
    /** The payment waiting for its result, cleared when it ends. */
    @JvmField
    var pendingPayment: Any? = null

    /** Told the result once: (paid, message, code). */
    @JvmField
    var payCallback: ((Boolean, String, String) -> Unit)? = null
}
