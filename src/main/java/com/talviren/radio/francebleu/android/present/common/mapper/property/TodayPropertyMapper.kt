/*
 * Assembles the home today card from a Today model using injected formatters and mappers. One
 * onClickWeather callback drives the card, its weather button and the biome. An accessibility
 * description is built by joining the visible values.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TodayProperty
import com.talviren.radio.francebleu.android.domain.today.model.Today
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Maps the home "today" card: department, date, ephemeris, the city's weather button and biome.
 * The whole card and its weather button open the weather screen.
 */
class TodayPropertyMapper(
    private val dateFormatter: DateFormatter,
    private val weatherFormatter: WeatherFormatter,
    private val informationButtonMapper: InformationButtonMapper,
    private val biomePropertyMapper: BiomePropertyMapper,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
) {

    fun map(today: Today, onClickWeather: () -> Unit): TodayProperty {
        // The date is formatted once and reused for both the visible text and the content
        // description, so the two always match.
        val date = dateFormatter.generateDate(today.time)
        // Without weather, the button is null, the biome gets a null state, and the temperature
        // and legend drop out of the description, which joins the remaining values with ", " as in
        // "Dept, date, ephemeris, City".
        return TodayProperty(
            department = TextProperty(today.departmentName),
            date = TextProperty(date),
            ephemeris = TextProperty(today.ephemeris),
            weather = today.weather?.let { informationButtonMapper.map(it, onClickWeather) },
            cityName = TextProperty(today.cityName),
            biome = biomePropertyMapper.map(today.biome, today.weather?.state, onClickWeather),
            onClick = onClickWeather,
            contentDescription = listOfNotNull(
                today.departmentName,
                date,
                today.ephemeris,
                today.cityName,
                weatherFormatter.toTemperature(today.weather?.temperature)?.let { "$it°" },
                today.weather?.legend,
            ).joinToString(", "),
        )
    }
}
