/*
 * Picks the background drawable for a department's biome and current weather. icon dispatches on
 * the Biome to one helper per biome, and each helper maps every WeatherType to that biome's
 * drawable. Null weather is accepted and falls back to a default picture, but that default is not
 * the same for every biome.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.model

import com.talviren.radio.francebleu.android.domain.department.model.Biome
import com.talviren.radio.francebleu.android.present.common.model.WeatherType
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class BiomeMapper(private val drawableResources: DrawableResources) {

    /**
     * Example: icon(Biome.CITY, WeatherType.RAIN) returns biomeCityRain. Each helper's when lists
     * every WeatherType plus null, so every combination of biome and weather returns a drawable
     * id.
     */
    fun icon(biome: Biome, type: WeatherType?) = when (biome) {
        Biome.MOUNTAIN -> mountainBiomeIcon(type)
        Biome.SEA -> seaBiomeIcon(type)
        Biome.VILLAGE -> villageBiomeIcon(type)
        Biome.CITY -> cityBiomeIcon(type)
    }

    private fun mountainBiomeIcon(type: WeatherType?): Int {
        return when (type) {
            WeatherType.CLOUDY -> drawableResources.biomeMountainCloudy
            WeatherType.OVERCAST -> drawableResources.biomeMountainOvercast
            WeatherType.RAIN -> drawableResources.biomeMountainRain
            WeatherType.THUNDERSTORM -> drawableResources.biomeMountainThunderstorm
            WeatherType.SNOW -> drawableResources.biomeMountainSnow
            WeatherType.NIGHT -> drawableResources.biomeMountainNight
            // If no weather is known, the sunny mountain is shown.
            WeatherType.SUN, null -> drawableResources.biomeMountainSun
        }
    }

    private fun seaBiomeIcon(type: WeatherType?): Int {
        return when (type) {
            WeatherType.SUN -> drawableResources.biomeSeaSun
            // Unlike the other three biomes, the sea uses its cloudy drawable when the weather is
            // null, so icon(SEA, null) returns biomeSeaCloudy while icon(CITY, null) returns
            // biomeCitySun.
            WeatherType.CLOUDY, null -> drawableResources.biomeSeaCloudy
            WeatherType.OVERCAST -> drawableResources.biomeSeaOvercast
            WeatherType.RAIN -> drawableResources.biomeSeaRain
            WeatherType.THUNDERSTORM -> drawableResources.biomeSeaThunderstorm
            WeatherType.SNOW -> drawableResources.biomeSeaSnow
            WeatherType.NIGHT -> drawableResources.biomeSeaNight
        }
    }

    private fun villageBiomeIcon(type: WeatherType?): Int {
        return when (type) {
            WeatherType.CLOUDY -> drawableResources.biomeVillageCloudy
            WeatherType.OVERCAST -> drawableResources.biomeVillageOvercast
            WeatherType.RAIN -> drawableResources.biomeVillageRain
            WeatherType.THUNDERSTORM -> drawableResources.biomeVillageThunderstorm
            WeatherType.SNOW -> drawableResources.biomeVillageSnow
            WeatherType.NIGHT -> drawableResources.biomeVillageNight
            // Null weather falls back to the sunny village, as it does for the mountain and the
            // city.
            WeatherType.SUN, null -> drawableResources.biomeVillageSun
        }
    }

    private fun cityBiomeIcon(type: WeatherType?): Int {
        return when (type) {
            WeatherType.CLOUDY -> drawableResources.biomeCityCloudy
            WeatherType.OVERCAST -> drawableResources.biomeCityOvercast
            WeatherType.RAIN -> drawableResources.biomeCityRain
            WeatherType.THUNDERSTORM -> drawableResources.biomeCityThunderstorm
            WeatherType.SNOW -> drawableResources.biomeCitySnow
            WeatherType.NIGHT -> drawableResources.biomeCityNight
            // Null weather falls back to the sunny city drawable.
            WeatherType.SUN, null -> drawableResources.biomeCitySun
        }
    }
}
