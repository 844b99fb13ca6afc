/*
 * Builds the daily-forecast section of a weather screen from a list of DailyForecast entries,
 * producing a title plus one card per day. map walks the list in order and hands each entry to
 * mapDailyForecast, which formats the day label, the icon, the min and max temperatures and a
 * spoken content description. Position matters: the entry at index 0 is always labelled with the
 * "tomorrow" string, and every later entry is labelled by its weekday. Weekdays come from two Long
 * extensions that read Calendar.DAY_OF_WEEK, one giving short visible labels and the other full
 * accessibility names.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysProperty
import com.talviren.radio.francebleu.android.domain.weather.model.DailyForecast
import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.common.utils.toCalendar
import java.util.Calendar
import java.util.Date

class WeatherContentDaysPropertyMapper(
    private val weatherFormatter: WeatherFormatter,
    private val weatherStateMapper: WeatherStateMapper,
    private val weatherStrings: StringResources.WeatherStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
) {
    fun map(
        dailyForecastList: List<DailyForecast>?,
    ): WeatherContentDaysProperty? {
        // A null list yields no section at all, while an empty list still yields a section with
        // its title and zero cards.
        dailyForecastList ?: return null

        val titleProperty = TextProperty(weatherStrings.weatherForecastDaily)
        // Only the first card counts as tomorrow; for three forecasts the labels are the tomorrow
        // string, then the weekday labels of the second and third timestamps.
        val dailyForecastProperties: List<WeatherContentDaysCardProperty> = dailyForecastList
            .mapIndexed { index, dailyForecast -> mapDailyForecast(dailyForecast, index == 0) }

        return WeatherContentDaysProperty(titleProperty, dailyForecastProperties)
    }

    private fun mapDailyForecast(
        dailyForecast: DailyForecast,
        isTomorrowColumn: Boolean,
    ) = dailyForecast.run {
        // The visible label uses the short weekday form, while the content description below uses
        // the full accessibility name for the same timestamp.
        val formattedDay =
            if (isTomorrowColumn) weatherStrings.weatherTomorrow else timeMs.toDaysString()
        // Each temperature is formatted once and the same string is reused in both the visible
        // text and the content description, so what is shown and what is spoken match.
        val formattedMinTemperature = weatherFormatter.toTemperature(min)
        val formattedMaxTemperature = weatherFormatter.toTemperature(max)

        WeatherContentDaysCardProperty(
            label = TextProperty(formattedDay),
            icon = ImageProperty.Resource(
                weatherStateMapper.icon(dailyForecast.state),
                dailyForecast.legend,
            ),
            minimalTemperature = TextProperty(formattedMinTemperature),
            maximalTemperature = TextProperty(formattedMaxTemperature),
            contentDescription = mapDailyForecastContentDescription(
                timeMs = timeMs,
                isTomorrowColumn = isTomorrowColumn,
                legend = dailyForecast.legend,
                formattedMinTemperature = formattedMinTemperature,
                formattedMaxTemperature = formattedMaxTemperature,
            ),
        )
    }

    private fun mapDailyForecastContentDescription(
        timeMs: Long,
        isTomorrowColumn: Boolean,
        legend: String?,
        formattedMinTemperature: String,
        formattedMaxTemperature: String,
    ): String {
        val day =
            if (isTomorrowColumn) weatherStrings.weatherTomorrow else timeMs.toAccessibilityDay()
        val and = accessibilityStrings.accessibilityAnd
        val between = accessibilityStrings.accessibilityBetween
        // Spoken order is day, legend, the "between" word, min temperature, the "and" word, max
        // temperature, joined as one sentence.
        return "$day, $legend, $between $formattedMinTemperature $and $formattedMaxTemperature"
    }

    internal fun Long.toAccessibilityDay(): String {
        // The epoch-millisecond value is wrapped in a Date and converted with toCalendar, so the
        // weekday follows whatever calendar settings toCalendar applies.
        val calendar = this.run { Date(this) }.toCalendar()
        return with(accessibilityStrings) {
            // Sunday has no explicit branch and falls into else, as would any value outside Monday
            // to Saturday.
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> accessibilityWeatherMonday
                Calendar.TUESDAY -> accessibilityWeatherTuesday
                Calendar.WEDNESDAY -> accessibilityWeatherWednesday
                Calendar.THURSDAY -> accessibilityWeatherThursday
                Calendar.FRIDAY -> accessibilityWeatherFriday
                Calendar.SATURDAY -> accessibilityWeatherSaturday
                else -> accessibilityWeatherSunday
            }
        }
    }

    /**
     * Same weekday switch as toAccessibilityDay, but it reads the short labels from weatherStrings
     * rather than accessibilityStrings.
     */
    internal fun Long.toDaysString(): String {
        val calendar = this.run { Date(this) }.toCalendar()
        return with(weatherStrings) {
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> weatherShortMonday
                Calendar.TUESDAY -> weatherShortTuesday
                Calendar.WEDNESDAY -> weatherShortWednesday
                Calendar.THURSDAY -> weatherShortThursday
                Calendar.FRIDAY -> weatherShortFriday
                Calendar.SATURDAY -> weatherShortSaturday
                else -> weatherShortSunday
            }
        }
    }
}
