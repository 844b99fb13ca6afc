/*
 * Uploads a local audio file with an HTTP PUT to a URL the caller supplies and reports the outcome
 * as an RfResult. One Retrofit service, built when the class is created over an OkHttp client that
 * logs full bodies, carries every upload.
 */
package com.talviren.android.rfengage.data

import com.talviren.android.rfengage.RfResult
import java.io.File
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class GoogleApi {
    companion object {
        const val BASE_URL = "https://storage.googleapis.com/"
    }

    private val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    private val clientProvider =
        OkHttpClient.Builder().addInterceptor(interceptor)

    private val googleService = Retrofit.Builder().baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).client(clientProvider.build()).build()
        .create(GoogleService::class.java)

    /**
     * File, network and HTTP status failures all surface as exceptions here and come back as
     * RfResult.Error instead of being thrown.
     */
    suspend fun uploadFileToGoogle(
        url: String,
        filePath: String,
    ): RfResult<Unit> = try {
        val file = RequestBody.create(MediaType.parse("audio/*"), File(filePath))
        googleService.uploadFileToGoogleRequestBody(url, file)
        RfResult.Success(Unit)
    } catch (e: Exception) {
        RfResult.Error(e)
    }
}
