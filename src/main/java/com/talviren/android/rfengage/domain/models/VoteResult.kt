package com.talviren.android.rfengage.domain.models

/**
 * One choice of a poll with its number of votes and its share in percent.
 */
data class VoteResult(
    val id: Int,
    val label: String,
    val count: Int,
    val percentage: Int,
)
