/*
 * Carries the fromHome navigation argument for the traffic-info choice screen.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfochoose

import androidx.lifecycle.SavedStateHandle

class ChooseTrafficInfoArgs(val fromHome: Boolean) {

    /**
     * checkNotNull throws IllegalStateException when the key is missing.
     */
    constructor(savedStateHandle: SavedStateHandle) : this (
        fromHome = checkNotNull(savedStateHandle["chooseTrafficInfoFromHome"])
    )
}
