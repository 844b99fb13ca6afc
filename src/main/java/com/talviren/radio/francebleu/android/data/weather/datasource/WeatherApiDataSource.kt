package com.talviren.radio.francebleu.android.data.weather.datasource

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.data.access.weather.WeatherApiService
import com.talviren.radio.francebleu.android.data.access.weather.entity.WeatherEntity
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException
import retrofit2.Response

/**
 * execute() blocks the calling thread, so callers must keep this off the main thread.
 */
class WeatherApiDataSource(
    private val weatherWebService: WeatherApiService,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {
    @Throws(DataException::class)
    fun getExternalWeather(latitude: Double, longitude: Double): WeatherEntity {
        val response: Response<WeatherEntity>
        try {
            response = weatherWebService.getWeatherFromLocation(
                latitude,
                longitude,
                DEFAULT_LANGUAGE_VALUE,
                weatherTokenApi
            ).execute()
        } catch (e: IOException) {
            throw ConnectionException(e)
        }

        if (!response.isSuccessful) {
            // For example, a 404 gives "WeatherApiDataSource : 404".
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, response.code()))
        }
        // A successful response with no body throws IllegalArgumentException, not DataException.
        return requireNotNull(response.body())
    }

    internal val weatherTokenApi: String
        /**
         * Get the Token API value from firebase remote config service.
         * If the value is null or empty, we use the default value
         *
         * @return The Token API value
         */
        get() {
            // This is read on every request, so each call uses the currently active remote config
            // value.
            var tokenValue = firebaseRemoteConfig
                .getString(REMOTE_CONFIG_TOKEN_KEY)

            // If value is null or empty, we are using a default value
            if (tokenValue.isNullOrEmpty()) {
                tokenValue = DEFAULT_TOKEN_VALUE
            }
            return tokenValue
        }

    companion object {
        /**
         * Token API value will be fetch from firebase remote config
         * If there is no data from remote, we used this as default value.
         */
        internal const val DEFAULT_TOKEN_VALUE =
            "YOUR_WEATHER_API_TOKEN"

        /**
         * Key to fetch Token API value from firebase remote config.
         */
        private const val REMOTE_CONFIG_TOKEN_KEY = "meteo_france_token"
        private const val REQUEST_ERROR_MESSAGE = "WeatherApiDataSource : %s"
        /**
         * Every forecast request asks for this language.
         */
        private const val DEFAULT_LANGUAGE_VALUE = "fr"
    }
}
