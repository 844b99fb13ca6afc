/*
 * Callback that gets the clicked diffusion's ReplayDiffusionDto directly, instead of a
 * DiffusionClickEvent.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay

import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayDiffusionDto

interface PlayDiffusionClickListener {
    fun onDiffusionClick(dto: ReplayDiffusionDto)
}
