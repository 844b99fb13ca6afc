/*
 * Callback that receives an item's id when its play button is tapped.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

interface DiffusionPlayClickListener {
    fun onClickPlayDiffusion(diffusionId: String)
}
