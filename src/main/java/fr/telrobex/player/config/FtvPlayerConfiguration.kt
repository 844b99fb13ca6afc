/*
 * Keeps process-wide player settings in one mutable singleton, so any assignment is seen by every
 * reader. setLogLevel passes the level straight to the logger, and environment stays PROD until
 * changed.
 */
package fr.telrobex.player.config

import fr.telrobex.player.util.logger.Log

object FtvPlayerConfiguration {
    var publicId: String? = null
    var advertisingId: String? = null
    var userId: String? = null
    var pianoVisitorId: String? = null
    var environment: Environment = Environment.PROD
    var defaultVideoCategory: String? = null
    var estatGender: String? = null

    var logEnabled: Boolean = false

    fun setLogLevel(level: Int) {
        Log.setLogLevel(level)
    }

    enum class Environment {
        /**
         * Environment for production server.
         */
        PROD,

        /**
         * Environment for preproduction server.
         */
        PREPROD,

        /**
         * Environment for mock server.
         */
        MOCK
    }
}
