/*
 * Holds the title, subtitle and media id shown for one DirectItem entry.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class France3DirectItem(
    val title: String,
    val subtitle: String,
    val mediaId: String,
) : DirectItem
