/*
 * Singleton () -> Unit whose every invocation does nothing.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
