/*
 * Translates the design-layer full-size video property into the Markdown library's
 * FullSizeEmbedVideoType by name; the exhaustive when forces a new constant to be mapped here.
 */
package com.talviren.radio.francebleu.android.common.provider.mapper

import com.talviren.android.markdown.model.FullSizeEmbedVideoType
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownFullSizeEmbedVideoProperty

class FullSizeEmbedVideoTypeMapper {

    fun map(property: BodyMarkdownFullSizeEmbedVideoProperty): FullSizeEmbedVideoType {
        return when (property) {
            BodyMarkdownFullSizeEmbedVideoProperty.YOUTUBE -> FullSizeEmbedVideoType.YOUTUBE
            BodyMarkdownFullSizeEmbedVideoProperty.DAILYMOTION -> FullSizeEmbedVideoType.DAILYMOTION
        }
    }
}
