/*
 * Base class that starts one BackendServer before a test class's first test and stops it after the
 * last; subclasses share backend.
 */
package com.talviren.radio.francebleu.android

import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import standin.backend.BackendServer

/** Tests of a class that the stand-in back end answers, started for the class. */
abstract class StandInBackendTests {
    companion object {
        lateinit var backend: BackendServer

        /** Before the application is created, so that every back end it builds points at the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reads its answers from the stubs/standin/data directory, relative to the working
            // directory.
            backend = BackendServer(File("stubs/standin/data")).start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
