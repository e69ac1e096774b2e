/*
 * Does nothing when invoked, for callers that need a no-op callback.
 */
package com.garnetor.photocountscantreasure.module.photo_album

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
