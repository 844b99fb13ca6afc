/*
 * Fetches every throttling URL with a GET and collects the bodies into a map keyed by UTUrlType,
 * or returns null if any response fails the check. Requests are built once, in the order of the
 * URLs, and each URL's position decides its key.
 */
package io.dravoza.dna.core.monitoring.upload

import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.LoadedStringResponse
import io.dravoza.dna.core.utils.loadStringCancellably
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.Call
import okhttp3.Request

internal class BouyguesPoller(private val callFactory: Call.Factory,
                              uploadThrottlingStrategy: UploadThrottlingStrategy): Poller {

  /**
   * Built once and reused by every poll; the order must follow UTUrlType's declaration order,
   * because poll keys results by index.
   */
  private val requests: List<Request> = uploadThrottlingStrategy.urls.map { url ->
    Request.Builder()
        .get()
        .url(url)
        .build()
  }

  /**
   * Request only get successful, and not empty or null content
   */
  private val loadResponseOkCheck = { response: LoadedStringResponse ->
    response.code < 400 && !response.body.isNullOrBlank()
  }

  override suspend fun poll(): Map<UTUrlType, String>? {
    // Initiate a request for each url
    val deferreds = requests.map { request ->
      coroutineScope {
        async {
          val call = callFactory.newCall(request)

          if (Logger.shouldLog(LogLevel.DEBUG)) {
            val message = Logger.logBuilder.makeFullLog(LogLevel.DEBUG, "Request -> ${call.request()}", null,
                arrayOf(LogScope.HTTP))
            Logger.sink.write(LogLevel.DEBUG, "[DNA]", message)
          }

          // The request is paired with its response so that a failed call can log its URL.
          request to call.loadStringCancellably()
        }
      }
    }

    // Iterate over async requests deferred getting there result. If any fail, stop and return null. Else add content to map.
    return mutableMapOf<UTUrlType, String>().apply {
      // With no URLs nothing is awaited, and an empty map, not null, is returned.
      deferreds.forEachIndexed { index, deferred ->
        val (request, response) = deferred.await()
        // The i-th URL maps to the i-th UTUrlType constant, so more URLs than constants would
        // throw here.
        val type = UTUrlType.values()[index]

        // For example, a 302 with a body passes, while a 404, or a 200 with a blank body, fails.
        if(!loadResponseOkCheck(response)) {
          if (Logger.shouldLog(LogLevel.DEBUG)) {
            val message = Logger.logBuilder.makeFullLog(LogLevel.DEBUG,
                "[UPLOAD-TROT] UploadThrottler call failed for url -> ${request.url()}", null,
                arrayOf(LogScope.HTTP))
            Logger.sink.write(LogLevel.DEBUG, "[DNA]", message)
          }
          // A non-local return, so one bad response makes the whole poll return null and drops the
          // results already collected.
          return null
        } else {
          response.body?.let { put(type, it) }
        }
      }
    }.takeIf { it.size == requests.size }
  }
}
