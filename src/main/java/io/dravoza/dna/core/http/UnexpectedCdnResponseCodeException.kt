/*
 * Carries an unexpected CDN status code and the response body as properties; the request appears
 * only in the detail text.
 */
package io.dravoza.dna.core.http

import io.dravoza.dna.core.error.DnaException
import okhttp3.Request

internal class UnexpectedCdnResponseCodeException(request: Request, val code: Int, val body: String) :
    DnaException(
        "Unexpected cdn response code",
        "Code:$code request:$request body:$body"
    )
