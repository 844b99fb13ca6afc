/*
 * Logs messages to logcat and, optionally, appends them to a text file in the Downloads folder of
 * external storage. Each level method calls log, which returns at once when logging is disabled.
 * Otherwise it joins the message parts and any throwable into one string and writes it to logcat.
 * It then adds a timestamped line to the file only when disc saving is on and storage is mounted.
 */
package com.talviren.player.logger

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Logger(private val enable: Boolean, private val saveOnDiscEnable: Boolean) {

    companion object {
        /**
         * The pattern ends in a colon and logInFile adds another, so in each file line the
         * timestamp is followed by two colons.
         */
        private const val DISC_LOCAL_LOG_DATE_PATTERN: String = "dd-MM-yyyy:HH:mm:ss:"
        private const val DISC_LOCAL_FILE_NAME: String = "rfplayer_log.txt"
    }

    private val simpleDateFormat =
        SimpleDateFormat(DISC_LOCAL_LOG_DATE_PATTERN, Locale.getDefault())

    /* Checks if external storage is available for read and write */
    private val isExternalStorageWritable: Boolean
        get() {
            val state = Environment.getExternalStorageState()
            return Environment.MEDIA_MOUNTED == state
        }

    fun v(tag: String, vararg messages: Any?) {
        log(tag, Log.VERBOSE, null, *messages)
    }

    fun d(tag: String, vararg messages: Any?) {
        log(tag, Log.DEBUG, null, *messages)
    }

    fun i(tag: String, vararg messages: Any?) {
        log(tag, Log.INFO, null, *messages)
    }

    fun w(tag: String, vararg messages: Any?) {
        log(tag, Log.WARN, null, *messages)
    }

    fun w(tag: String, t: Throwable?, vararg messages: Any?) {
        log(tag, Log.WARN, t, *messages)
    }

    fun e(tag: String, vararg messages: Any?) {
        log(tag, Log.ERROR, null, *messages)
    }

    fun e(tag: String, t: Throwable?, vararg messages: Any?) {
        log(tag, Log.ERROR, t, *messages)
    }

    /**
     * A single message with no throwable is turned straight into a string. Otherwise all parts are
     * joined with no separator, and zero parts give an empty message.
     */
    private fun log(tag: String, level: Int, t: Throwable?, vararg messages: Any?) {
        if (!enable) return

        var message: String?

        if (t == null && messages.size == 1) {
            // handle this common case without the extra cost of creating a stringbuffer:
            message = messages[0].toString()
        } else {
            val sb = StringBuilder()
            for (m in messages) {
                sb.append(m)
            }
            if (t != null) {
                // The throwable is added after a newline, first as its toString and then as its
                // full stack trace.
                sb.append("\n").append(t).append("\n")
                    .append(Log.getStackTraceString(t))
            }
            message = sb.toString()
        }

        logInLogcat(level, tag, message)
        if (!saveOnDiscEnable) return
        logInFile(level, tag, message)
    }

    private fun logInLogcat(level: Int, tag: String, message: String?) {
        // log always passes a non-null string, so this assertion holds for calls from this class.
        Log.println(level, tag, message!!)
    }

    private fun logInFile(level: Int, tag: String, message: String?) {
        // The level is written as its numeric constant, such as 3 for DEBUG.
        writeFileOnInternalStorage(">${simpleDateFormat.format(Date())}:$level:$tag:$message")
    }

    private fun writeFileOnInternalStorage(message: String) {
        if (!isExternalStorageWritable) return

        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val directoryPath = externalStorageDirectory.absolutePath
        val fileDownloadFolder = File("$directoryPath/${Environment.DIRECTORY_DOWNLOADS}")
        val localLogFile =
            File(fileDownloadFolder, DISC_LOCAL_FILE_NAME)

        try {
            // Opening in append mode keeps earlier lines. Write failures are only reported to
            // logcat and never reach the caller.
            val fileWriter = FileWriter(localLogFile, true)
            fileWriter.append(message).append("\n")
            fileWriter.flush()
            fileWriter.close()
        } catch (e: Exception) {
            Log.w("RfPlayerLogger", "writeFileOnInternalStorage: ", e)
        }
    }
}
