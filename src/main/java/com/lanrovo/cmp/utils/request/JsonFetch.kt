/*
 * Downloads a JSON document on a background thread and reports the body or an error message to a
 * listener on the main thread. fetch stores the URL and starts a new thread that calls run. run
 * opens the connection, reads the body on HTTP 200 and calls success or failure. Those post to a
 * Handler on the main Looper, so listener callbacks can touch the UI; a null listener drops the
 * result.
 */
package com.lanrovo.cmp.utils.request

import android.os.Handler
import android.os.Looper
import com.lanrovo.cmp.listener.JsonFetcherListener
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class JsonFetch(private val mListener: JsonFetcherListener?) : Runnable {
    private var cmpURL: String? = null
    private val handler: Handler

    init {
        handler = android.os.Handler(Looper.getMainLooper())
    }

    //=============== CONNECT AND LOAD JSON =====================//
    override fun run() {
        var inputStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            // A null or malformed URL throws MalformedURLException here and ends as a failure
            // callback; only this exception and IOException are turned into callbacks.
            val url = URL(cmpURL)
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connectTimeout = 30000
            urlConnection.useCaches = false
            // Enable TLS on HTTPS connections
            if (urlConnection is HttpsURLConnection) {
                val tlsSocketFactory = TLSSocketFactory()
                (urlConnection as HttpsURLConnection).sslSocketFactory = tlsSocketFactory
            }
            urlConnection.connect()
            val status = urlConnection.responseCode
            if (status == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.inputStream
                val bin = BufferedInputStream(inputStream)
                val br = BufferedReader(InputStreamReader(bin))
                var line: String?
                val sb = StringBuilder()
                // readLine drops line terminators, so the lines are joined with no breaks, which
                // leaves JSON content intact.
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                success(sb.toString())
            } else {
                // Any other status, such as 404, gives the message "Server error: 404", and the
                // body is not read.
                failure("Server error: $status")
            }
        } catch (ex: MalformedURLException) {
            failure("MalformedURLException: " + ex.message)
        } catch (ex: IOException) {
            failure("IO exception: " + ex.message)
        } finally {
            try {
                inputStream?.close()
                urlConnection?.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun success(result: String) {
        handler.post { mListener?.onSuccess(result) }
    }

    private fun failure(error: String) {
        handler.post { mListener?.onFailure(error) }
    }

    fun fetch(cmpURL: String?) {
        this.cmpURL = cmpURL
        val thread = Thread(this)
        thread.start()
    }
}
