/*
 * Supplies a () -> Unit that does nothing when invoked.
 */
package com.garnetor.photocountscantreasure.module.home_tab

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
