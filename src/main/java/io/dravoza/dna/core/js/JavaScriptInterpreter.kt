/*
 * Three ways to run a script: without a result, suspending for a string result, or posting with an
 * optional callback. Instances must be closed.
 */
package io.dravoza.dna.core.js

import android.webkit.ValueCallback

/**
 * Evaluates JavaScript in the page that hosts the peer agent.
 */
interface JavaScriptInterpreter : AutoCloseable {
    fun interpretVoid(call: String)

    suspend fun interpretString(call: String): String?

    fun postString(call: String, resultCallback: ValueCallback<String>?)
}
