/*
 * Two-value domain result of sending a vote, with no extra data.
 */
package com.talviren.android.rfengage.domain.models

/**
 * Outcome of a vote: counted, or refused because this device already took part.
 */
enum class Voted {
    Success,
    AlreadyVoted,
}
