/*
 * Builds the heading block of a weather screen from the current forecast: a main card with icon,
 * description, city and temperature, plus a fixed row of conditions. map returns null when there
 * is no forecast; otherwise it calls one extension for the main card and one for the conditions.
 * Missing values are shown with the weatherDefault string instead of being dropped.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentConditionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentCurrentProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHeadingProperty
import com.talviren.radio.francebleu.android.domain.weather.model.CurrentForecast
import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class WeatherContentHeadingPropertyMapper(
    private val weatherFormatter: WeatherFormatter,
    private val weatherStateMapper: WeatherStateMapper,
    private val weatherStrings: StringResources.WeatherStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val drawableResources: DrawableResources,
) {
    fun map(currentForecast: CurrentForecast?): WeatherContentHeadingProperty? {
        // With no current forecast there is no heading at all, rather than a heading filled with
        // placeholders.
        currentForecast ?: return null
        return WeatherContentHeadingProperty(
            current = currentForecast.toWeatherContentCurrentProperty(),
            conditions = currentForecast.toWeatherContentConditionPropertyList(),
        )
    }

    private fun CurrentForecast.toWeatherContentCurrentProperty(): WeatherContentCurrentProperty {
        // The formatted temperature is computed once and shared between the visible text and the
        // spoken description.
        val temperature = weatherFormatter.toTemperature(this.temperature)

        return WeatherContentCurrentProperty(
            icon = ImageProperty.Resource(weatherStateMapper.icon(state), null),
            description = this.legend?.let {
                TextProperty(it)
            } ?: TextProperty(weatherStrings.weatherDefault),
            location = TextProperty(city),
            temperature = TextProperty(temperature),
            contentDescription = buildContentDescription(
                legend = legend,
                city = city,
                temperature = temperature
            ),
        )
    }

    private fun buildContentDescription(
        legend: String?,
        city: String?,
        temperature: String,
    ): String {
        // Spoken order is legend, the "has" word, city, then temperature after a comma.
        return "$legend ${accessibilityStrings.accessibilityHas} $city, $temperature"
    }

    /**
     * Always returns exactly three conditions in the order humidity, wind, UV, and each one is
     * present even when its value is missing.
     */
    private fun CurrentForecast.toWeatherContentConditionPropertyList(): List<WeatherContentConditionProperty> {
        val humidityCondition = drawableResources.weatherHumidity.toWeatherContentConditionProperty(
            label = weatherStrings.weatherHumidity,
            value = humidity?.let { humidity ->
                TextProperty(weatherStrings.weatherHumidityPercent(humidity.toInt()))
            }
        )

        val windCondition = drawableResources.weatherWind.toWeatherContentConditionProperty(
            label = weatherStrings.weatherWind,
            value = wind?.let { wind ->
                TextProperty(weatherStrings.weatherWindUnity(wind.toInt()))
            }
        )

        val uvCondition = drawableResources.weatherUv.toWeatherContentConditionProperty(
            label = weatherStrings.weatherUv,
            value = uv?.let { uv ->
                TextProperty(uv.toInt().toString())
            }
        )

        return listOf(
            humidityCondition,
            windCondition,
            uvCondition,
        )
    }

    /**
     * The receiver Int is the drawable resource used as the icon, and a null value falls back to
     * weatherDefault.
     */
    private fun Int.toWeatherContentConditionProperty(
        label: String,
        value: TextProperty?,
    ) = WeatherContentConditionProperty(
        icon = ImageProperty.Resource(this, null),
        label = TextProperty(label),
        value = value ?: TextProperty(weatherStrings.weatherDefault),
    )
}
