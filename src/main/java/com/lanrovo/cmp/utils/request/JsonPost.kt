/*
 * Sends a JSON string as the body of an HTTP POST on a new background thread and hands the
 * response text or an error message to a listener on the main thread. post stores the URL and body
 * in fields, then starts a Thread that runs this object's run. run writes the body, reads the
 * reply when the status is 200 and ends in success or failure. Both of those post to a Handler on
 * the main looper. Call post only after construction, since the Handler and listener are set
 * there.
 */
package com.lanrovo.cmp.utils.request

import android.os.Handler
import android.os.Looper
import com.lanrovo.cmp.listener.JsonPostListener
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection

class JsonPost : Runnable {

    /**
     * Nullable; when null, results are still posted but the callbacks do nothing.
     */
    private val postListener: JsonPostListener?
    private val handler: Handler
    private var cmpURL: String? = null
    private var jsonInPut: String? = null

    constructor(postListener: JsonPostListener?) {
        // The Handler is bound to the main looper, so callbacks reach the listener on the UI
        // thread whichever thread runs the request.
        this.handler = Handler(Looper.getMainLooper())
        this.postListener = postListener
    }

    /**
     * Returns at once; each call starts its own new thread, and run reads the URL and body from
     * the fields set here.
     */
    fun post(cmpURL: String?, jsonInPut: String?) {
        this.cmpURL = cmpURL
        this.jsonInPut = jsonInPut
        val thread = Thread(this)
        thread.start()
    }

    override fun run() {
        var inputStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(cmpURL)
            //Create connection
            urlConnection = url.openConnection() as HttpURLConnection
            // The 2000 ms limit covers only establishing the connection; no read timeout is set,
            // so a server that stalls after connecting is waited on under the connection's own
            // default.
            urlConnection.connectTimeout = 2000
            urlConnection.useCaches = false

            urlConnection.requestMethod = "POST"
            // URLConnection hands out an output stream only once output is on.
            urlConnection.doOutput = true
            urlConnection.setRequestProperty("Content-Type", "application/json");

            val os: OutputStream = urlConnection.outputStream
            val DATA_ENCODING = "UTF-8"
            // The body is encoded as UTF-8. A null body makes !! throw NullPointerException, which
            // neither catch clause handles, so no callback is posted.
            os.write(jsonInPut!!.toByteArray(Charset.forName(DATA_ENCODING)))
            os.close()
            if (urlConnection is HttpsURLConnection) {
                val tlsSocketFactory = TLSSocketFactory()
                (urlConnection as HttpsURLConnection?)!!.sslSocketFactory = tlsSocketFactory
            }
            urlConnection.connect()
            val responseCode: Int = urlConnection.responseCode
            // Only status 200 counts as success; every other code, including other 2xx codes, is
            // reported as "Server error: <code>".
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                inputStream = urlConnection.inputStream
                val `in`: InputStream = BufferedInputStream(inputStream)
                val reader = BufferedReader(InputStreamReader(`in`))
                val result = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    result.append(line)
                }
                success(result.toString())
            } else {
                failure("Server error: $responseCode")
            }
        } catch (e: MalformedURLException) {
            failure("MalformedURLException: " + e.message)
        } catch (e: IOException) {
            failure("IO exception: " + e.message)
        } finally {
            // Runs on every outcome, closing the response stream if one was opened and then
            // releasing the connection.
            try {
                inputStream?.close()
                urlConnection?.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    //if the listener is available, send the response on the main thread
    private fun success(response: String) {
        handler.post { postListener?.onSuccess(response) }
    }

    //if the listener is available, send the error on the main thread
    private fun failure(error: String) {
        handler.post { postListener?.onFailure(error) }
    }
}
