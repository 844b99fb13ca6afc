/*
 * Link entries for ReplayActualityDto lists; NewEpisodes carries the mutable drawable resource id
 * and text that LinkViewHolder shows.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites.model

import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto

sealed class Link : ReplayActualityDto {
    class NewEpisodes(var icLink: Int, var description: String) : Link()
}
