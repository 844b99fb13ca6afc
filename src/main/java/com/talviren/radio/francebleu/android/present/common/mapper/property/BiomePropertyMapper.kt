/*
 * Wraps a department Biome and optional weather into a clickable BiomeProperty whose picture is a
 * drawable chosen by BiomeMapper.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BiomeProperty
import com.talviren.radio.francebleu.android.domain.department.model.Biome
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherState
import com.talviren.radio.francebleu.android.present.common.mapper.model.BiomeMapper
import com.talviren.radio.francebleu.android.present.common.mapper.model.toWeatherType

class BiomePropertyMapper(
    private val biomeMapper: BiomeMapper,
) {
    /**
     * A null state skips toWeatherType through the safe call, so biomeMapper.icon receives a null
     * weather type. The choice of drawable for each biome and weather pair is made entirely by
     * BiomeMapper.
     */
    fun map(biome: Biome, state: WeatherState?, onClick: () -> Unit): BiomeProperty {
        return BiomeProperty(
            picture = ImageProperty.Resource(
                imageRes = biomeMapper.icon(biome, state?.toWeatherType()),
            ),
            onClick = onClick
        )
    }
}
