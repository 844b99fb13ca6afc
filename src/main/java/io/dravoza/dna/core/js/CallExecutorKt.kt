package io.dravoza.dna.core.js

/**
 * The script text is built by the caller's builder, then executed without waiting for a result.
 */
fun CallExecutor.buildAndExecute(builderAction: (StringBuilder) -> Unit) {
    StringBuilder().apply(builderAction).toString()
            .let {execute(it) }
}

suspend inline fun CallExecutor.buildAndExecuteString(builderAction: (StringBuilder) -> Unit) : String? {
    return StringBuilder().apply(builderAction).toString()
            .let { executeString(it) }
}
