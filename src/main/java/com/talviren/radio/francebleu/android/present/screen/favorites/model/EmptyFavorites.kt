/*
 * Data-less item type that lets an empty-favorites entry sit in a list of ReplayActualityDto.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites.model

import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto

class EmptyFavorites : ReplayActualityDto
