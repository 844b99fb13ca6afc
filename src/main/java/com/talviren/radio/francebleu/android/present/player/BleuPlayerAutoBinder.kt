/*
 * Subclasses AutoBinder without adding behaviour, passing the player view and optional styled
 * attributes straight through.
 */
package com.talviren.radio.francebleu.android.present.player

import android.content.res.TypedArray

import com.talviren.player.view.PlayerView
import com.talviren.player.view.autobinder.AutoBinder

class BleuPlayerAutoBinder(playerView: PlayerView, array: TypedArray?) :
    AutoBinder(playerView, array)
