/*
 * Checks that a BaseLogger at INFO passes INFO and ERROR messages on to print, drops a debug call,
 * and reports DEBUG as not enabled; this print prefixes each message with its level's name.
 */
package app.log

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.logger.Level

class BaseLoggerTest {

    @Test
    fun messagesBelowTheLoggersLevelAreDropped() {
        val printed = mutableListOf<String>()
        val logger = object : BaseLogger(Level.INFO) {
            override fun print(level: Level, msg: String) {
                printed += "$level $msg"
            }
        }
        logger.debug("hidden")
        logger.log(Level.INFO, "shown")
        logger.log(Level.ERROR, "failed")
        assertEquals(listOf("INFO shown", "ERROR failed"), printed)
        assertFalse(logger.isEnabled(Level.DEBUG))
    }
}
