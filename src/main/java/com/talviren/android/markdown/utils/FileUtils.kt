/*
 * Reads a whole asset into a String by filling a buffer sized from the stream's available() count,
 * then decoding it with the named charset.
 */
package com.talviren.android.markdown.utils

import android.content.Context
import java.nio.charset.Charset

internal object FileUtils {
    fun loadResource(context: Context, filename: String, encoding: String): String {
        val inputStream = context.assets.open(filename)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, Charset.forName(encoding))
    }

}
