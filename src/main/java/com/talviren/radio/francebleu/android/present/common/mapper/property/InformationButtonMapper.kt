/*
 * Builds the weather information button from the current forecast: the temperature as text, an
 * icon chosen from the forecast state with the legend as its content description, and the given
 * click handler.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.InformationButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.domain.weather.model.CurrentForecast
import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper

class InformationButtonMapper(
    private val weatherFormatter: WeatherFormatter,
    private val weatherStateMapper: WeatherStateMapper,
) {
    /**
     * A null forecast is not rejected here: a null temperature and a null state are passed on to
     * the formatter and the state mapper, and the content description becomes null.
     */
    fun map(forecast: CurrentForecast?, onClick: () -> Unit): InformationButtonProperty =
        InformationButtonProperty(
            TextProperty(text = weatherFormatter.toTemperature(forecast?.temperature)),
            ImageProperty.Resource(
                imageRes = weatherStateMapper.icon(forecast?.state),
                contentDescription = forecast?.legend,
            ),
            onClick,
        )
}
