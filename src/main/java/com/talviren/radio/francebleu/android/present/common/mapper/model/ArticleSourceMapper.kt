/*
 * Maps an article's SourceType to a small logo, an article badge drawable, a share string and a
 * source label. In all four maps FRANCE_BLEU and ICI get the same resource, and FRANCE_TV gets its
 * own.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.model

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ArticleSourceMapper(
    private val commonStrings: StringResources.CommonStrings,
    private val drawableResources: DrawableResources
) {
    fun mapIcon(source: SourceType): Int {
        // This when has no else branch, so a new SourceType value will not compile until it has a
        // case here and in the three maps below.
        return when(source) {
            SourceType.FRANCE_BLEU,
            SourceType.ICI,
            -> drawableResources.icBleuLogoSmall
            SourceType.FRANCE_TV -> drawableResources.icFtvLogoSmall
        }
    }

    fun mapArticleIcon(source: SourceType): Int {
        return when(source) {
            SourceType.FRANCE_BLEU,
            SourceType.ICI,
            -> drawableResources.sourceArticleFb
            SourceType.FRANCE_TV -> drawableResources.sourceArticleF3
        }
    }

    fun mapShare(source: SourceType): String {
        return when(source) {
            SourceType.FRANCE_BLEU,
            SourceType.ICI,
            -> commonStrings.sourceBleu
            SourceType.FRANCE_TV -> commonStrings.sourceFtv
        }
    }

    /**
     * Uses the same grouping as mapShare but returns the sourceText strings instead of the share
     * ones.
     */
    fun mapSource(source: SourceType): String {
        return when(source) {
            SourceType.ICI,
            SourceType.FRANCE_BLEU -> commonStrings.sourceTextBleu
            SourceType.FRANCE_TV -> commonStrings.sourceTextFtv
        }
    }
}
