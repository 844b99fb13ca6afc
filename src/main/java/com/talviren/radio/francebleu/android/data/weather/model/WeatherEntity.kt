/*
 * Gson model of the weather JSON, with SerializedName mapping short keys to fields. Every field is
 * a nullable var defaulting to null, so absent keys stay null. Hourly forecasts hold one
 * temperature value, humidity and wind. Daily forecasts hold min/max temperature and uv. Both
 * share WeatherDescription.
 */
package com.talviren.radio.francebleu.android.data.weather.model

import com.google.gson.annotations.SerializedName

class WeatherEntity {
    @SerializedName("forecast")
    var forecasts: List<Forecast>? = null

    @SerializedName("daily_forecast")
    var futureForecasts: List<FutureForecast>? = null

    @SerializedName("position")
    var position: Position? = null

    class Forecast {
        /**
         * Epoch time in seconds; the mapper converts it to milliseconds before comparing with the
         * clock.
         */
        @SerializedName("dt")
        var time: Long? = null

        @SerializedName("T")
        var temperature: Temperature? = null

        @SerializedName("weather")
        var weatherDescription: WeatherDescription? = null

        @SerializedName("humidity")
        var humidity: Int? = null

        @SerializedName("wind")
        var wind: Wind? = null
    }

    inner class WeatherDescription {
        @SerializedName("desc")
        var description: String? = null

        @SerializedName("icon")
        var icon: String? = null
    }

    class Temperature {
        @SerializedName("value")
        var value: Double? = null
    }

    class Wind {
        /**
         * Kept as the raw string and passed through unchanged to the current-conditions DTO.
         */
        @SerializedName("speed")
        var speed: String? = null

        /**
         * Bound to the JSON "icon" key, not a direction key; the mapper then drops values of four
         * or more characters.
         */
        @SerializedName("icon")
        var direction: String? = null
    }

    inner class Position {
        @SerializedName("name")
        var name: String? = null
    }

    class FutureForecast {
        @SerializedName("dt")
        var time: Long? = null

        @SerializedName("T")
        var temperature: FutureTemperature? = null

        /**
         * Daily entries read their description from "weather12H" instead of "weather".
         */
        @SerializedName("weather12H")
        var weatherDescription: WeatherDescription? = null

        @SerializedName("uv")
        var uv: Int? = null
    }

    class FutureTemperature {
        @SerializedName("min")
        var min: Double? = null

        @SerializedName("max")
        var max: Double? = null
    }
}
