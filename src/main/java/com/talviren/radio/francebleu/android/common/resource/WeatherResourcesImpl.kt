/*
 * Supplies the weather screen's text through StringResources.WeatherStrings, taking each value
 * from a string resource via resourcesProvider. Labels are resolved once at construction.
 * Humidity, wind speed, hour and temperature texts are resolved per call with the caller's value.
 * Numeric inputs arrive as Int, while hour and temperature arrive as strings already prepared by
 * the caller.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class WeatherResourcesImpl(
        private val resourcesProvider: ResourcesProvider
) : StringResources.WeatherStrings {
    override val weatherTitle = resourcesProvider.getString(R.string.weather_title)
    /**
     * Humidity is an Int, so a value such as 65 is handed to resourcesProvider unchanged with
     * weather_humidity_percent. Any rounding happens before this call.
     */
    override fun weatherHumidityPercent(humidity: Int) =
            resourcesProvider.getString(R.string.weather_humidity_percent, humidity)

    override val weatherHumidity = resourcesProvider.getString(R.string.weather_humidity)
    /**
     * The wind speed is an Int forwarded as is. The unit text comes from the weather_wind_unity
     * resource, not from this code.
     */
    override fun weatherWindUnity(speed: Int) =
            resourcesProvider.getString(R.string.weather_wind_unity, speed)

    override val weatherWind = resourcesProvider.getString(R.string.weather_wind)
    override val weatherUv = resourcesProvider.getString(R.string.weather_uv)
    override val weatherMoreActualities = resourcesProvider.getString(R.string.weather_more_actualities)
    /**
     * The hour and temperature take Strings, so the caller decides their formatting before these
     * functions are called.
     */
    override fun weatherHour(value: String) = resourcesProvider.getString(R.string.weather_hour, value)

    override fun weatherTemperature(temperature: String) =
            resourcesProvider.getString(R.string.weather_temperature, temperature)

    override val weatherTomorrow = resourcesProvider.getString(R.string.weather_tomorrow)
    /**
     * The seven short weekday labels, Monday through Sunday, are each fixed at construction.
     * Mapping a date to the right label is left to the caller.
     */
    override val weatherShortMonday = resourcesProvider.getString(R.string.weather_short_monday)
    override val weatherShortTuesday = resourcesProvider.getString(R.string.weather_short_tuesday)
    override val weatherShortWednesday = resourcesProvider.getString(R.string.weather_short_wednesday)
    override val weatherShortThursday = resourcesProvider.getString(R.string.weather_short_thursday)
    override val weatherShortFriday = resourcesProvider.getString(R.string.weather_short_friday)
    override val weatherShortSaturday = resourcesProvider.getString(R.string.weather_short_saturday)
    override val weatherShortSunday = resourcesProvider.getString(R.string.weather_short_sunday)
    override val weatherForecastDaily = resourcesProvider.getString(R.string.weather_forecast_daily)
    override val weatherForecastHourly = resourcesProvider.getString(R.string.weather_forecast_hourly)
    override val weatherChangeCity = resourcesProvider.getString(R.string.weather_change_city)
    override val weatherDefault = resourcesProvider.getString(R.string.weather_default)
}
