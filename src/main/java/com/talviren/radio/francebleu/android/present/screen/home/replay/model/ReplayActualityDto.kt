package com.talviren.radio.francebleu.android.present.screen.home.replay.model

/**
 * Base type for replay items
 */
sealed interface ReplayActualityDto
