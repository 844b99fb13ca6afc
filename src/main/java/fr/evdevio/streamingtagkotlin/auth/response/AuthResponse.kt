/*
 * Holds authorization settings, either parsed from a server string or built locally when none is
 * available. The secondary constructor matches the whole string, fills access, collect URI, cmsVI
 * and an optional offset, and wraps any failure in BadAuthResponseFromServer. generate() returns a
 * GENERATED instance with a random cmsVI. Default URIs come from string resources when the
 * companion is initialized.
 */
package fr.evdevio.streamingtagkotlin.auth.response

import android.net.Uri
import fr.evdevio.streamingtagkotlin.R
import fr.evdevio.streamingtagkotlin.auth.AuthAccessType
import fr.evdevio.streamingtagkotlin.exception.BadAuthResponseFromServer
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import fr.evdevio.streamingtagkotlin.technical.serializers.UriSerializer
import kotlin.random.Random
import kotlin.random.nextULong
import kotlinx.serialization.Serializable

@Serializable
class AuthResponse() {
    var access: AuthAccessType = AuthAccessType.FULL

    @Serializable(with = UriSerializer::class)
    var collectUri: Uri = DEFAULT_COLLECT_URI
        private set

    @Serializable(with = UriSerializer::class)
    var compactCollectUri: Uri = DEFAULT_COMPACT_URI
        private set

    var cmsVI: String = ""
        private set

    var responseType: AuthResponseType = AuthResponseType.PROVIDED

    var serverTimestampOffset: Long = 0L
        private set

    companion object {
        private val DEFAULT_COLLECT_URI = Uri.parse(ContextHolder.getString(R.string.defaultCollectUrl))

        private val DEFAULT_COMPACT_URI = Uri.parse(ContextHolder.getString(R.string.defaultCompactUrl))

        fun generate(): AuthResponse {
            val authResponse = AuthResponse()
            authResponse.responseType = AuthResponseType.GENERATED
            authResponse.access = AuthAccessType.FULL
            // Random unsigned value from 1 up to but excluding the upper bound, as decimal digits.
            authResponse.cmsVI = Random.nextULong(1uL, 638111881101312000uL).toString()
            return authResponse
        }
    }

    @Throws(BadAuthResponseFromServer::class)
    constructor(authString: String, offset: Long?) : this() {
        // Expected format: access=<type>|host=<url>|cmsVI="<digits>"
        val regex = """access=([^|]*)\|host=(.*)\|cmsVI="([0-9]+)"""".toRegex()
        // matchEntire rejects extra text; greedy host capture keeps inner pipes, e.g. "host=a|b"
        // yields "a|b".
        val matching = regex.matchEntire(authString)
            ?: throw BadAuthResponseFromServer("Bad format input string")

        try {
            val (accessValue, collectToExtract, cmsviToExtract) = matching.destructured
            // Uppercasing maps "full" to FULL; an unknown name throws and is rewrapped below.
            access = AuthAccessType.valueOf(accessValue.uppercase())
            collectUri = Uri.parse(collectToExtract)
            cmsVI = cmsviToExtract
            // A null offset leaves the default of 0.
            offset?.let { serverTimestampOffset = it }
        } catch (ex: Exception) {
            throw BadAuthResponseFromServer("Auth response is not valid", ex)
        }
    }
}
