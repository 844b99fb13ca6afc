/*
 * Checks that setting the log level to OFF silences every level, including errors; the level is
 * reset to ERROR afterwards.
 */
package io.dravoza.dna.core.log

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test

class LoggerTest {

    @After
    fun restore() {
        Logger.LOG_LEVEL = LogLevel.ERROR
    }

    @Test
    fun levelOffLogsNothingNotEvenErrors() {
        Logger.LOG_LEVEL = LogLevel.OFF
        assertFalse(LogLevel.values().any { Logger.shouldLog(it) })
    }
}
