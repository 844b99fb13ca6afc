/*
 * Pairs an EasyAnimatedVectorDrawable type with an optional content description for a player
 * button.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable

data class PlayerButtonInfo(
    val type: EasyAnimatedVectorDrawable.Type,
    val contentDescription: String?,
)
