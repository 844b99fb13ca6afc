/*
 * Forwards JavaScript calls to an interpreter that may only arrive later. Fire-and-forget calls
 * made before register are queued in order and replayed once an interpreter registers. Calls that
 * need a result get null until an interpreter exists. close switches the executor off for good, so
 * any later register or execute call is ignored.
 */
package io.dravoza.dna.core.js

import android.webkit.ValueCallback

import io.dravoza.dna.core.context.bean.DnaBean

import java.util.ArrayDeque

@DnaBean(disposable = false)
class DefaultCallExecutor : CallExecutor {
    @Volatile private var disabled : Boolean = false
    @Volatile private var javaScriptInterpreter : JavaScriptInterpreter? = null
    private val callExecutionQueue : ArrayDeque<String> = ArrayDeque()

    /**
     * Replaying and assigning under the same lock as execute keeps a concurrent call from being
     * queued after the flush and then never run.
     */
    @Synchronized override fun register(javaScriptInterpreter: JavaScriptInterpreter) {
        if (disabled) return
        while (callExecutionQueue.isNotEmpty()){
            javaScriptInterpreter.interpretVoid(callExecutionQueue.poll())
        }
        callExecutionQueue.clear()
        this.javaScriptInterpreter = javaScriptInterpreter
    }

    @Synchronized override fun execute(call: String) {
        val interpreter = this.javaScriptInterpreter
        if(disabled) return
        else if (interpreter == null) callExecutionQueue.offer(call)
        else interpreter.interpretVoid(call)
    }

    /**
     * Nothing is queued here: a result-returning call made before registration or after close
     * yields null at once.
     */
    override suspend fun executeString(call: String): String? {
        val interpreter = this.javaScriptInterpreter
        return if (disabled || interpreter == null) null
        else interpreter.interpretString(call)
    }

    override fun postString(call: String, resultCallback: ValueCallback<String>) {
        val interpreter = this.javaScriptInterpreter
        if (disabled || interpreter == null)
            resultCallback.onReceiveValue(null)
        else interpreter.postString(call, resultCallback)
    }

    override fun close() {
        disabled = true
        javaScriptInterpreter = null
        callExecutionQueue.clear()
    }
}
