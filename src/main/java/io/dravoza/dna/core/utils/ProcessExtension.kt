/*
 * Runs a command and passes its standard output to a block as lazy lines.
 */
package io.dravoza.dna.core.utils

import java.io.IOException

@Throws(IOException::class)
fun <T> execute(vararg commands: String, block: (commandLogLines: Sequence<String>) -> T): T {
    val process = Runtime.getRuntime().exec(commands)
    return process.useLines(block)
}

/**
 * The reader is closed and the process destroyed when the block returns or throws, so the sequence
 * is usable only inside the block.
 */
fun <T>Process.useLines(block: (commandLogLines: Sequence<String>) -> T): T {
    try {
        return this.inputStream.bufferedReader().use {
            block(it.lineSequence())
        }
    } finally {
        this.destroy()
    }
}
