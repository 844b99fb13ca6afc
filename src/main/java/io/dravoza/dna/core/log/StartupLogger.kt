/*
 * Holds startup logging constants and a start time, but start and log have empty bodies, so calls
 * do nothing.
 */
package io.dravoza.dna.core.log

object StartupLogger {
    val DEFAULT_SCOPES = arrayOf(LogScope.MISC)
    const val ENABLED = false
    const val TOKEN = "##Startup##"

    var initTime: Long = 0

    fun start() {}

    fun log(block: () -> String) {}
}
