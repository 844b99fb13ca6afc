/*
 * Returns the names of the enabled A/B tests, calling the web service at most once per
 * MIN_BETWEEN_REQUEST window and otherwise reading the copy kept in ABTestPrefsUtils. A successful
 * response body is read as UTF-8 and parsed by Gson as a JSON array of strings. The list is then
 * stored together with the time of the request. Cancellation is rethrown; any other failure falls
 * back to the stored copy.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.telrobex.player.util.ABTestPrefsUtils
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.service.abtest.ABTestWebService
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.CharsetDecoder
import java.util.concurrent.CancellationException

@InternalApi
internal class ABTestRetrieverImpl(
    private val webService: ABTestWebService,
    private val context: Context
) : ABTestRetriever {
    override suspend fun retrieve(): List<String> {
        val lastRequestTime = ABTestPrefsUtils.getLastRequestTime(context)
        // For example, a last request 23 hours ago gives 82_800_000, which is below 86_400_000, so
        // the stored copy is returned without a network call.
        val isTimeExpired = (System.currentTimeMillis() - lastRequestTime) >= MIN_BETWEEN_REQUEST

        return if (isTimeExpired) {
            return try {
                val response = webService.getABTest()
                val reader = BufferedReader(InputStreamReader(response.body()!!.byteStream(), CHARSET_DECODER))
                val typeToken = object : TypeToken<ArrayList<String>>() {}.type
                val list = Gson().fromJson<List<String>>(reader, typeToken)
                // The list is stored as a set, so duplicates are dropped and later reads from the
                // cache need not keep the order of this response.
                ABTestPrefsUtils.saveEnabledABTest(context, list.toSet())
                // The time is saved only after parsing succeeds, so a failed call leaves the
                // window open and the next call tries the network again.
                ABTestPrefsUtils.saveRequestTime(context, System.currentTimeMillis())
                list
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the calling coroutine is not swallowed by the
                // catch-all below.
                throw e
            } catch (e: Exception) {
                // Any failure, including a missing body, returns the cached list rather than an
                // empty one.
                ABTestPrefsUtils.getEnabledABTest(context)?.toList() ?: emptyList()
            }
        } else {
            ABTestPrefsUtils.getEnabledABTest(context)?.toList() ?: emptyList()
        }
    }

    companion object {
        // One day
        private const val MIN_BETWEEN_REQUEST = 86_400_000
        private val CHARSET_DECODER: CharsetDecoder = Charsets.UTF_8.newDecoder()
    }
}
