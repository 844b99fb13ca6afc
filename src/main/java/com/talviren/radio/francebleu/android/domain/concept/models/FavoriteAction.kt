/*
 * Outcome of a favorite toggle: added, removed, or refused at the limit.
 */
package com.talviren.radio.francebleu.android.domain.concept.models

enum class FavoriteAction {
    ADDED,
    REMOVED,
    LIMITED,
}
