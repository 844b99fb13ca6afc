/*
 * Turns one HourlyForecast into an hour card with a label, a weather icon and a formatted
 * temperature. The state picks the icon through WeatherStateMapper, and the legend becomes that
 * icon's content description.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourCardProperty
import com.talviren.radio.francebleu.android.domain.utils.DateFormatUtils
import com.talviren.radio.francebleu.android.domain.weather.model.HourlyForecast
import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class WeatherContentHourCardPropertyMapper(
    private val weatherFormatter: WeatherFormatter,
    private val weatherStateMapper: WeatherStateMapper,
    private val weatherStrings: StringResources.WeatherStrings,
) {
    fun map(hourlyForecast: HourlyForecast): WeatherContentHourCardProperty {
        // The "HH" pattern gives a two-digit 24-hour value, so a timestamp at 14:30 yields "14"
        // and 09:05 yields "09" before weatherHour builds the label.
        val hour = DateFormatUtils.generateDate("HH", hourlyForecast.timeMs)
        return WeatherContentHourCardProperty(
            label = TextProperty(weatherStrings.weatherHour(hour)),
            icon = ImageProperty.Resource(
                imageRes = weatherStateMapper.icon(hourlyForecast.state),
                contentDescription = hourlyForecast.legend,
            ),
            temperature = TextProperty(weatherFormatter.toTemperature(hourlyForecast.temperature)),
        )
    }
}
