/*
 * Declares one Retrofit PUT that sends a raw body to a full URL given per call, with fixed headers
 * describing a WAV upload.
 */
package com.talviren.android.rfengage.data

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

internal interface GoogleService {

    @Headers(
        "content-Type: audio/wav",
        "origin: https://backend.example",
        "sec-fetch-site: cross-site",
        "sec-fetch-mode: cors",
        "referer: https://backend.example/",
        "Content-Disposition: form-data; name=\"file\"; filename=\"recording.wav\""
    )
    @PUT
    suspend fun uploadFileToGoogleRequestBody(
        @Url fileUrl: String,
        @Body body: RequestBody
    )
}
