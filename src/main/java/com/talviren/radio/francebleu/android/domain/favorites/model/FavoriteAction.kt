/*
 * Outcome of a favorite toggle, mapped from the repository's boolean result.
 */
package com.talviren.radio.francebleu.android.domain.favorites.model

enum class FavoriteAction {
    Added, Removed,
}
