/*
 * Reads JSON text either from the Android app assets or from class loader resources, then
 * deserializes it with a new Gson instance into the requested class or type. The asset loader
 * reads the stream into one buffer sized by available(), while the resource loader reads line by
 * line and joins the lines. Both loaders print the stack trace and return null on IOException, and
 * that null is what reaches Gson.
 */
package com.talviren.radio.francebleu.android.data.common

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets

object FileReader {

    /**
     * @return T from json file inside /assets folder
     */
    fun <T> getResponseFromJsonFile(context: Context, filename: String, classOfT: Class<T>): T {
        return Gson().fromJson(
            loadFile(context, filename),
            classOfT
        )
    }

    private fun loadFile(context: Context, fileName: String): String? {
        return try {
            val inputStream: InputStream = context.assets.open(fileName)
            // The buffer is sized from available() and filled by a single read call below.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * @return T from json file inside /resources folder
     */
    fun <T> getResponseFromJsonFile(fileName: String, typeOfT: Type): T {
        // Taking a reflection Type rather than a Class lets callers ask for generic types such as
        // parameterized lists.
        return Gson().fromJson(loadFile(fileName), typeOfT)
    }

    fun loadFile(fileName: String): String? {
        return try {
            val classLoader = FileReader::class.java.classLoader
            // A null class loader or a missing resource makes this cast throw, and that exception
            // is not an IOException, so the catch below does not handle it.
            val inputStream = classLoader?.getResourceAsStream(fileName) as InputStream
            val builder = StringBuilder()
            val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
            var line = reader.readLine()
            while (line != null) {
                // readLine drops line terminators, so the lines are joined with nothing between
                // them: a file holding {"a": and 1} on two lines becomes {"a":1}, which is still
                // valid JSON.
                builder.append(line)
                line = reader.readLine()
            }
            builder.toString()
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }
}
