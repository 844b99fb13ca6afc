/*
 * Builds the hourly-forecast section: a fixed title plus one card per hourly entry, each card
 * produced by WeatherContentHourCardPropertyMapper in list order.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourProperty
import com.talviren.radio.francebleu.android.domain.weather.model.HourlyForecast
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class WeatherContentHourPropertyMapper(
    private val weatherContentHourCardPropertyMapper: WeatherContentHourCardPropertyMapper,
    private val weatherStrings: StringResources.WeatherStrings,
) {
    fun map(hourlyForecastList: List<HourlyForecast>?): WeatherContentHourProperty {
        val titleProperty = TextProperty(weatherStrings.weatherForecastHourly)
        // A null list becomes an empty card list, so this mapper always returns a section, unlike
        // the daily mapper, which returns null for a null list.
        val hourlyForecastProperties: List<WeatherContentHourCardProperty> =
            hourlyForecastList
                ?.map { weatherContentHourCardPropertyMapper.map(it) }
                ?: emptyList()
        return WeatherContentHourProperty(titleProperty, hourlyForecastProperties)
    }
}
