/*
 * Pairs an external link URL with the cover image shown for it.
 */
package com.talviren.radio.francebleu.android.domain.webradio.model

import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class ExternalLink(
    val url: String,
    val cover: Cover,
)
