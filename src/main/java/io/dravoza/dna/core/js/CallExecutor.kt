/*
 * Front for running calls in the peer agent: a script interpreter registers with it, and calls are
 * then sent either without waiting, suspending for a string result, or posted with a callback. The
 * two builder helpers assemble the script text in a StringBuilder before sending it.
 */
package io.dravoza.dna.core.js

import android.webkit.ValueCallback

/**
 * Runs calls in the JavaScript peer agent once an interpreter has registered.
 */
interface CallExecutor : AutoCloseable {
    fun register(javaScriptInterpreter: JavaScriptInterpreter)

    fun execute(call: String)

    suspend fun executeString(call: String): String?

    fun postString(call: String, resultCallback: ValueCallback<String>)
}

/**
 * The script text is built by the caller's builder, then executed without waiting for a result.
 */
fun CallExecutor.buildAndExecute(builderAction: (StringBuilder) -> Unit) {
    // The builder always starts empty, and the finished text goes to execute, whose result is
    // never read.
    StringBuilder().apply(builderAction).toString()
            .let {execute(it) }
}

/**
 * Being inline lets the builder lambda run in the caller's frame. The call suspends until
 * executeString returns, and that result may be null.
 */
suspend inline fun CallExecutor.buildAndExecuteString(builderAction: (StringBuilder) -> Unit) : String? {
    return StringBuilder().apply(builderAction).toString()
            .let { executeString(it) }
}
