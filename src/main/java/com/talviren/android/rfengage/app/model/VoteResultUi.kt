package com.talviren.android.rfengage.app.model

/**
 * As a data class, equality covers id, label, count and percentage together.
 */
data class VoteResultUi(
    val id: Int,
    val label: String,
    val count: Int,
    val percentage: Int
)
