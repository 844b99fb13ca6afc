/*
 * Reads a RandomAccessFile from its start, either only the first line or lazily line by line.
 */
package io.dravoza.dna.core.utils

import java.io.IOException
import java.io.RandomAccessFile

@Throws(IOException::class)
fun RandomAccessFile.firstLine(): String {
    // Both helpers rewind the file pointer, which moves any position set by other readers of the
    // same file.
    seek(0)
    return readLine()
}

fun RandomAccessFile.lineSequence(): Sequence<String> = object : Sequence<String> {
    override fun iterator() = object : Iterator<String> {
        // Each new iterator seeks to zero and reads one line ahead, so hasNext only checks whether
        // that line is null.
        var nextLine: String?

        init {
            this@lineSequence.seek(0)
            nextLine = this@lineSequence.readLine()
        }

        override fun next(): String {
            val answer = nextLine
            nextLine = this@lineSequence.readLine()
            // Calling next after the last line throws through the non-null assertion.
            return answer!!
        }

        override fun hasNext() = nextLine != null
    }
}
