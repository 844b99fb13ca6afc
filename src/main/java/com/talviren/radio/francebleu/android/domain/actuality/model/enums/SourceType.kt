/*
 * Distinguishes two content sources as a plain enum without values.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model.enums

enum class SourceType {
    FRANCE_BLEU,
    FRANCE_TV
}
