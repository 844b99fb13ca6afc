/*
 * Enumerates three source kinds as plain constants with no attached data.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

enum class SourceType {
    FRANCE_BLEU, FRANCE_TV, ICI
}
