/*
 * Names the four home tabs as fixed enum constants for the analytics model.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

enum class HomeTab {
    HOMEPAGE,
    NEWS,
    REPLAY,
    DIRECT,
}
