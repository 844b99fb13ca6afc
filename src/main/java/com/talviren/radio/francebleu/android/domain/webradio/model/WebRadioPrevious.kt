/*
 * Describes one earlier item of a web radio: a required title, an optional subtitle, broadcast
 * date and cover, and its external links.
 */
package com.talviren.radio.francebleu.android.domain.webradio.model

import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class WebRadioPrevious(
    val title: String,
    val subtitle: String?,
    val broadcastDateMs: Long?,
    val cover: Cover?,
    val externalLink: List<ExternalLink>
)
