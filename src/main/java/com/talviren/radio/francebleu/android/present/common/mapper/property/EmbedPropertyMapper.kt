/*
 * Converts a domain `Embeds` bundle into the design-layer `BodyMarkdownEmbedsProperty` used to
 * render the embeds of a markdown body. `toEmbedsItem` is the entry point: it maps each of the
 * four embed lists element by element, so order and sizes are kept. Web, image and audio embeds
 * are copied field for field. Bounce embeds are built from their linked article and call the
 * source mapper, the date formatter and the image mapper for derived values. No state is kept
 * between calls apart from the injected collaborators.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownAudioEmbedProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownBounceEmbedProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownEmbedsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownImageEmbedProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownWebEmbedProperty
import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.BounceEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.Embeds
import com.talviren.radio.francebleu.android.domain.embed.model.ImageEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.WebEmbed
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import dagger.Reusable
import java.util.Calendar
import javax.inject.Inject

@Reusable
class EmbedPropertyMapper @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val imagePropertyMapper: ImagePropertyMapper,
    private val articleSourceMapper: ArticleSourceMapper,
    private val drawableResources: DrawableResources,
) {

    /**
     * The four lists are mapped independently, and an empty input list gives an empty output list.
     * One bounce embed whose article has no id makes the whole call throw, because of the check in
     * `toBounceEmbed`.
     */
    fun toEmbedsItem(embeds: Embeds): BodyMarkdownEmbedsProperty {
        return BodyMarkdownEmbedsProperty(
            images = embeds.imageEmbeds.map(::toEmbedImageItem),
            audios = embeds.audioEmbeds.map(::toEmbedAudioItem),
            webs = embeds.webEmbeds.map(::toEmbedWebItem),
            bounces = embeds.bounceEmbeds.map(::toBounceEmbed),
        )
    }

    /**
     * Copies every field unchanged; nothing is filtered or validated here.
     */
    fun toEmbedWebItem(embed: WebEmbed): BodyMarkdownWebEmbedProperty {
        return BodyMarkdownWebEmbedProperty(
            id = embed.id,
            type = embed.type,
            url = embed.url,
            html = embed.html,
            didomiVendorId = embed.didomiVendorId,
            didomiPurposes = embed.didomiPurposes,
            queryType = embed.queryType
        )
    }

    /**
     * `legend` becomes `title`, the only field that is renamed in this mapping.
     */
    fun toEmbedImageItem(embed: ImageEmbed): BodyMarkdownImageEmbedProperty {
        return BodyMarkdownImageEmbedProperty(
            id = embed.id,
            url = embed.url,
            title = embed.legend,
            author = embed.author,
            copyright = embed.copyright,
        )
    }

    /**
     * A straight copy; `duration` is passed on in whatever unit the domain model holds.
     */
    fun toEmbedAudioItem(embed: AudioEmbed): BodyMarkdownAudioEmbedProperty {
        return BodyMarkdownAudioEmbedProperty(
            id = embed.id,
            type = embed.type,
            url = embed.url,
            title = embed.title,
            duration = embed.duration,
        )
    }

    /**
     * Private, so it is reached only through `toEmbedsItem`.
     */
    private fun toBounceEmbed(embed: BounceEmbed): BodyMarkdownBounceEmbedProperty {
        // `requireNotNull` throws `IllegalArgumentException` when the article has no id. The date
        // text is computed against the current clock time in milliseconds, read at mapping time,
        // so mapping the same embed later can give different text. `hasAudio` is true whenever the
        // article carries any audio object.
        return BodyMarkdownBounceEmbedProperty(
            articleId = requireNotNull(embed.article.articleId),
            bounceId = embed.id,
            location = embed.article.header,
            title = embed.article.title,
            sourceLabel = articleSourceMapper.mapSource(embed.article.source),
            date = dateFormatter.generateWhenDateText(embed.article.dateInMs, Calendar.getInstance().time.time),
            coverUrl = embed.article.cover?.run {
                // Runs only when a cover exists; a null cover leaves `coverUrl` null. Otherwise
                // the image mapper is given the square fallback drawable.
                imagePropertyMapper.map(
                    this,
                    drawableResources.fallbackSquare,
                )
            },
            hasAudio = embed.article.audio != null
        )
    }
}
