/*
 * Marker interface with no members for the entries a DirectLiveItem holds.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

interface DirectItem
