/*
 * Maps each SourceType to a fixed label; FRANCE_TV is reported as "france_3". The when has no else
 * branch, so a new value needs a branch.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType

class SourcePropertiesMapper {
    fun map(input: SourceType): String {
        return when (input) {
            SourceType.FRANCE_BLEU -> "france_bleu"
            SourceType.FRANCE_TV -> "france_3"
            SourceType.ICI -> "ici"
        }
    }
}
