/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.garnetor.photocountscantreasure.module.photo_album

object UnitCallback : Function0<Unit> {
    override fun invoke() {
    }
}
