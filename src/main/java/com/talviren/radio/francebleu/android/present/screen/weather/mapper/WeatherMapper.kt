/*
 * Converts weather domain models into UI models for the current temperature, the forecast details
 * and a list of daily forecasts. Temperatures and wind are formatted through Context string
 * resources, and icons are resolved with getWeatherIcon. Day labels are returned as string
 * resource ids for the UI to resolve later. A missing or unusable value becomes the
 * weather_default text or id rather than an exception.
 */
package com.talviren.radio.francebleu.android.present.screen.weather.mapper

import android.content.Context
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherDto
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherCurrentDto
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherForecastDto
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherForecastUi
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherFutureUi
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherTemperatureUi
import com.talviren.radio.francebleu.android.present.util.extension.toCalendar
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Multiplier from metres per second to kilometres per hour, for example 5 m/s * 3.6 = 18 km/h.
 */
private const val CONVERSION_FACTOR_WIND = 3.6
private const val ONE_WEEK_IN_DAYS = 7

/**
 * The receiver may be null. In that case the temperature becomes the default text, the icon
 * becomes the default drawable, and the legend and city name are null.
 */
fun WeatherDto?.toWeatherTemperatureUi(context: Context): WeatherTemperatureUi {
    return WeatherTemperatureUi(
        temperature = toTemperature(this?.current?.temperature, context),
        temperatureIcon = getWeatherIcon(iconCode = this?.current?.iconCode),
        temperatureLegend = this?.current?.iconLegend,
        cityName = this?.cityName
    )
}

/**
 * Each field is null when the current block is null, and futures is null when the forecasts list
 * is null.
 */
fun WeatherDto.toWeatherForecastUi(context: Context): WeatherForecastUi {
    return WeatherForecastUi(
        humidity = this.current?.humidity,
        wind = this.current?.getWeatherSpeedAndDirection(context),
        uv = this.current?.uv,
        futures = this.forecasts?.extractForecasts(context),
    )
}

/**
 * Keeps at most the first seven forecasts in list order. For a list of 10 this builds 7 entries,
 * and an empty list gives an empty result.
 */
fun List<WeatherForecastDto>.extractForecasts(context: Context): List<WeatherFutureUi> {
    val forecasts = take(ONE_WEEK_IN_DAYS)
    val weatherForecastUiList = ArrayList<WeatherFutureUi>(minOf(ONE_WEEK_IN_DAYS, forecasts.size))

    forecasts.forEachIndexed { index, forecast ->
        val isToday = index == 0
        weatherForecastUiList.add(forecast.toWeatherFutureUi(isToday, context))
    }

    return weatherForecastUiList
}

fun WeatherForecastDto.toWeatherFutureUi(isToday: Boolean, context: Context): WeatherFutureUi {
    return WeatherFutureUi(
        label = if (isToday) R.string.weather_today else getDayResId(),
        icon = getWeatherIcon(iconCode = iconCode),
        legend = iconLegend,
        temperature = toTemperature(temperature, context)
    )
}

/**
 * Returns the default text when windSpeed is null or when converting it to a double throws
 * NumberFormatException.
 */
fun WeatherCurrentDto.getWeatherSpeedAndDirection(context: Context): String {
    val windSpeed = windSpeed
    return if (windSpeed == null) {
        context.getString(R.string.weather_default)
    } else {
        try {
            // Wind speed is given in m/s and shown in km/h
            val roundedSpeed = (windSpeed.toDouble() * CONVERSION_FACTOR_WIND).roundToInt()
            if (windDirection.isNullOrBlank()) {
                "$roundedSpeed"
            } else {
                "${windDirection} $roundedSpeed"
            }.lowercase(Locale.ROOT)
        } catch (error: NumberFormatException) {
            context.getString(R.string.weather_default)
        }
    }
}

fun WeatherForecastDto.getDayResId(): Int {
    val timeMs = timeMs
    return if (timeMs != null) {
        // The weekday depends on the Calendar produced by toCalendar, so the same instant can give
        // a different day under a different calendar setup. Any value outside Monday to Sunday
        // falls to the default id.
        when (Date(timeMs).toCalendar().get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> R.string.weather_short_monday
            Calendar.TUESDAY -> R.string.weather_short_tuesday
            Calendar.WEDNESDAY -> R.string.weather_short_wednesday
            Calendar.THURSDAY -> R.string.weather_short_thursday
            Calendar.FRIDAY -> R.string.weather_short_friday
            Calendar.SATURDAY -> R.string.weather_short_saturday
            Calendar.SUNDAY -> R.string.weather_short_sunday
            else -> R.string.weather_default
        }
    } else {
        R.string.weather_default
    }
}

/**
 * For 21.6 the value rounds to 22 and "22" is inserted into the weather_temperature pattern. An
 * IllegalArgumentException falls back to the default text. Rounding a NaN throws one, and so does
 * a pattern whose placeholder does not fit the string argument.
 */
private fun toTemperature(temperature: Double?, context: Context) = if (temperature == null) {
    context.getString(R.string.weather_default)
} else {
    try {
        context.getString(R.string.weather_temperature).format(temperature.roundToInt().toString())
    } catch (error: IllegalArgumentException) {
        context.getString(R.string.weather_default)
    }
}
