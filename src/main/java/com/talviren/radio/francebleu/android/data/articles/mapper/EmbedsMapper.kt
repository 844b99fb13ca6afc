/*
 * Converts the embeds block of article content into domain Embeds with four lists: images, audio,
 * web embeds and bounce links to other articles. The entity holds each kind as a keyed map, and
 * each key becomes the embed's id. Bounce entries reuse ArticleListMapper, while web entries are
 * nested two levels, by type and then by item.
 */
package com.talviren.radio.francebleu.android.data.articles.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.EmbedItemAudioEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.EmbedItemEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.EmbedItemImageEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.EmbedsEntity
import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.BounceEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.Embeds
import com.talviren.radio.francebleu.android.domain.embed.model.ImageEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.WebEmbed

class EmbedsMapper(
    private val articleListMapper: ArticleListMapper,
) {

    fun toEmbeds(input: EmbedsEntity): Embeds {
        return Embeds(
            imageEmbeds = input.image?.map { toImageEmbed(it.key, it.value) } ?: emptyList(),
            audioEmbeds = input.audio?.map { toAudioEmbed(it.key, it.value) } ?: emptyList(),
            webEmbeds = ArrayList<WebEmbed>().apply {
                // The outer key is the embed type and the inner key the item id. An embed map with
                // two types of three items each therefore flattens into six WebEmbed entries, each
                // carrying its type as both type and queryType.
                input.embed?.forEach { embedEntry ->
                    embedEntry.value.forEach { embedItemEntry ->
                        add(
                            toWebEmbed(
                                keyItem = embedItemEntry.key,
                                key = embedEntry.key,
                                embedItemEntry.value,
                            ),
                        )
                    }
                }
            },
            bounceEmbeds = ArrayList<BounceEmbed>().apply {
                // A bounce whose article link lacks a required field is skipped, so bounceEmbeds
                // may be shorter than the bounce map.
                input.bounce?.forEach { bounceEntry ->
                    articleListMapper.toArticleLink(bounceEntry.value)
                        ?.let { articleLink -> add(BounceEmbed(bounceEntry.key, articleLink)) }
                }
            },
        )
    }

    /**
     * A missing duration becomes 0 rather than null.
     */
    internal fun toAudioEmbed(key: String, input: EmbedItemAudioEntity): AudioEmbed {
        return AudioEmbed(
            id = key,
            type = input.type.orEmpty(),
            url = input.url.orEmpty(),
            title = input.title.orEmpty(),
            duration = input.duration?.toLong() ?: 0L,
        )
    }

    internal fun toImageEmbed(key: String, input: EmbedItemImageEntity) = ImageEmbed(
        id = key,
        type = input.type.orEmpty(),
        url = input.url.orEmpty(),
        legend = input.legend.orEmpty(),
        author = input.author.orEmpty(),
        copyright = input.copyright,
    )

    internal fun toWebEmbed(keyItem: String, key: String, input: EmbedItemEntity) = WebEmbed(
        id = keyItem,
        type = key,
        url = input.url,
        html = input.html.orEmpty(),
        didomiVendorId = input.didomiVendorId,
        didomiPurposes = input.didomiPurposes,
        queryType = key,
    )
}
