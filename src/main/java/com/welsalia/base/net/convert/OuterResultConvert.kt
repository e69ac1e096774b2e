package com.welsalia.base.net.convert

/**
 * Marks an API method whose response body is the whole {data, code, msg} envelope: its declared
 * result (such as HttpOuterResult<T>) is read from the body as it is, data into T.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OuterResultConvert
