/*
 * Names the two video sources a full-size embed can come from.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

enum class BodyMarkdownFullSizeEmbedVideoProperty {
    YOUTUBE,
    DAILYMOTION,
}
