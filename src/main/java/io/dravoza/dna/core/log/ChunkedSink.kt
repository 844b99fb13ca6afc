/*
 * Splits any message of 3900 characters or more into numbered parts and writes each part to a
 * downstream sink, which defaults to the console sink. Coder builds the parts under one shared
 * identifier, so a reader can match them up and rebuild the message by decoding each into a Chunk.
 * Shorter messages go to the downstream sink unchanged.
 */
package io.dravoza.dna.core.log

import java.util.UUID

class ChunkedSink(
    private val downSink: LogSink = ConsoleLogSink()
) : LogSink {

    companion object {
        const val LOG_MAX_SIZE = 3900
    }

    object Coder {
        /**
         * The check uses >=, so a message of exactly 3900 characters is still wrapped, as a single
         * part 1/1.
         */
        fun shouldBeChunked(message: String) = message.length >= LOG_MAX_SIZE

        fun isChunked(rawChunk: String) = rawChunk.startsWith("CHUNKED_")

        fun decode(rawChunk: String): Chunk {
            // With a limit of 4, any underscores inside the data stay in the last component. The
            // identifier holds no underscore, because it is a millisecond count and a UUID joined
            // by a hyphen.
            val components = rawChunk.split("_", limit = 4)
            val parts = components[2].split("/")
            return Chunk(
                identifier = components[1],
                partNumber = parts[0].toInt(),
                totalParts = parts[1].toInt(),
                data = components[3]
            )
        }

        // Each part is formatted as CHUNKED_<identifier>_<partNumber>/<totalParts>_<data>
        fun encode(message: String): List<String> {
            val identifier = "${System.currentTimeMillis()}-${UUID.randomUUID()}"
            // For example, 8000 characters become parts of 3900, 3900 and 200, labelled 1/3, 2/3
            // and 3/3.
            val chunks = message.chunked(LOG_MAX_SIZE)
            return chunks.mapIndexed { index, s -> "CHUNKED_${identifier}_${index + 1}/" +
                    "${chunks.size}" + "_$s" }
        }
    }

    data class Chunk(
        val identifier: String,
        val partNumber: Int,
        val totalParts: Int,
        val data: String
    )

    private fun realWrite(logLevel: LogLevel, tag: String, message: String) {
        downSink.write(logLevel, tag, message)
    }

    override fun write(logLevel: LogLevel, tag: String, message: String) {
        if (Coder.shouldBeChunked(message)) {
            val parts = Coder.encode(message)
            for (part in parts) {
                realWrite(logLevel, tag, part)
            }
        } else {
            realWrite(logLevel, tag, message)
        }
    }
}
