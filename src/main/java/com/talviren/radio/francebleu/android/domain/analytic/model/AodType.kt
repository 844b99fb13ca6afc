/*
 * Classifies audio content for analytics as either Replay or Extract.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

enum class AodType {
    Replay,
    Extract,
}
