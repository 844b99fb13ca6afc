/*
 * An ActualityItem that wraps a list of further ActualityItem entries, so one entry can hold a
 * group.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class LocalActualitiesItem(
    val actualities: List<ActualityItem>,
) : ActualityItem
