/*
 * Callback that receives a DiffusionClickEvent when a diffusion is clicked.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay

import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent

interface DiffusionClickListener {
    fun onDiffusionClick(event: DiffusionClickEvent)
}
