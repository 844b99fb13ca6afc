/*
 * Describes a tapped diffusion by id, with its shared-element views.
 */
package com.talviren.radio.francebleu.android.present.screen.common

import android.view.View

data class DiffusionClickEvent(
    val diffusionId: String,
    val sharedElements: Map<String, View>
)
