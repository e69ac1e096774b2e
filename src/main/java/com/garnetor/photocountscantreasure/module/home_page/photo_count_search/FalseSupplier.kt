/*
 * Singleton () -> Boolean that returns false on every call.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

object FalseSupplier : () -> Boolean {
    override operator fun invoke(): Boolean = false
}
