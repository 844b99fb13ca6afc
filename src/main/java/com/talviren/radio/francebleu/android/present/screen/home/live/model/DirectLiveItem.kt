/*
 * Wraps a list of DirectItem entries as one ActualityItem.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class DirectLiveItem(val directs: List<DirectItem>) : ActualityItem
