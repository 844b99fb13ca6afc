/*
 * Turns the embed properties of a Markdown body into a map from a tag-matching Pattern to the
 * MarkdownEmbed that should replace that tag. mapEmbeds fills one mutable map in turn. Audio,
 * image and web entries are built straight from the property lists. When a body is present, bounce
 * entries come last: the body's bounce tags are scanned and joined to bounce properties by id. An
 * embed whose pattern fails to compile is logged and skipped, and the others are still mapped.
 */
package com.talviren.radio.francebleu.android.common.provider.mapper

import com.talviren.android.markdown.embed.MarkdownEmbed
import com.talviren.android.markdown.embed.audio.MarkdownAudioEmbed
import com.talviren.android.markdown.embed.bounce.article.MarkdownArticleBounceEmbed
import com.talviren.android.markdown.embed.bounce.article.model.ArticleSourceIcon
import com.talviren.android.markdown.embed.bounce.article.model.MarkdownArticle
import com.talviren.android.markdown.embed.image.MarkdownImageEmbed
import com.talviren.android.markdown.embed.web.MarkdownWebEmbed
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownAudioEmbedProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownBounceEmbedProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownEmbedsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownImageEmbedProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownWebEmbedProperty
import timber.log.Timber
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class EmbedMapper {

    /**
     * Embeds mapping function.
     *
     * @return a [Map] of [Pattern] with the associated [MarkdownEmbed]
     */
    fun mapEmbeds(
        body: String?,
        embeds: BodyMarkdownEmbedsProperty?,
    ): Map<Pattern, MarkdownEmbed> {
        // Pattern does not override equals or hashCode, so every compiled pattern is a distinct
        // key. Two embeds with the same tag text therefore both stay in the map, and neither
        // replaces the other.
        val mappedEmbeds = mutableMapOf<Pattern, MarkdownEmbed>()

        // A null embeds yields the empty map, and the body is never scanned.
        return if (embeds != null) {
            mapAudioEmbed(mappedEmbeds, embeds.audios)
            mapImageEmbed(mappedEmbeds, embeds.images)
            mapWebEmbed(mappedEmbeds, embeds.webs)
            // Only bounce entries need the body, so audio, image and web entries are still mapped
            // when body is null.
            if (body != null) {
                mapBounceEmbed(mappedEmbeds, body, embeds.bounces)
            }

            mappedEmbeds
        } else {
            mappedEmbeds
        }
    }

    private fun mapAudioEmbed(
        mappedEmbeds: MutableMap<Pattern, MarkdownEmbed>,
        audios: List<BodyMarkdownAudioEmbedProperty>,
    ) {
        audios.forEach { audio ->
            try {
                val id = audio.id
                val url = audio.url
                val title = audio.title
                // The id goes into the regex unquoted, so id 42 gives a pattern matching "{% audio
                // 42 %}". An id holding regex syntax changes what matches, and an invalid one
                // throws PatternSyntaxException.
                val pattern = Pattern.compile("\\{% audio $id %\\}")
                mappedEmbeds[pattern] = MarkdownAudioEmbed(id, url, title)
            } catch (e: PatternSyntaxException) {
                Timber.tag(TAG).e(e, "audioEmbeds Exception")
            }
        }
    }

    private fun mapImageEmbed(
        mappedEmbeds: MutableMap<Pattern, MarkdownEmbed>,
        images: List<BodyMarkdownImageEmbedProperty>,
    ) {
        images.forEach { image ->
            try {
                val id = image.id
                val url = image.url
                val title = image.title
                val pattern = Pattern.compile("\\{% image $id %\\}")
                mappedEmbeds[pattern] = MarkdownImageEmbed(
                    id = id,
                    url = url,
                    title = title,
                    author = image.author,
                    copyright = image.copyright
                )
            } catch (e: PatternSyntaxException) {
                Timber.tag(TAG).e(e, "imageEmbeds Exception")
            }
        }
    }

    private fun mapWebEmbed(
        mappedEmbeds: MutableMap<Pattern, MarkdownEmbed>,
        webs: List<BodyMarkdownWebEmbedProperty>,
    ) {
        webs.forEach { web ->
            try {
                // The pattern is built from the escaped id, so it matches a tag whose ampersands
                // are written as &amp;.
                val embedId = getEmbedId(web.id)
                // Type "video" with id "a&b" gives a pattern matching "{% embed video a&amp;b %}".
                val pattern = Pattern.compile("\\{% embed ${web.type} $embedId %\\}")
                // Each dollar sign gains a backslash, so "$5" becomes "\$5". In a java.util.regex
                // replacement string, that form is a literal dollar rather than a group reference.
                val fixedHtml = web.html.replace(oldValue = "$", newValue = "\\$")
                mappedEmbeds[pattern] = MarkdownWebEmbed(
                    id = embedId,
                    url = web.url,
                    html = fixedHtml,
                    didomiVendorId = web.didomiVendorId,
                    didomiPurposes = web.didomiPurposes,
                    queryType = web.type
                )
            } catch (e: PatternSyntaxException) {
                Timber.tag(TAG).e(e, "webEmbeds Exception")
            }
        }
    }

    private fun mapBounceEmbed(
        mappedEmbeds: MutableMap<Pattern, MarkdownEmbed>,
        preprocessedBodyMarkdown: String,
        bounces: List<BodyMarkdownBounceEmbedProperty>,
    ) {
        // The lazy [\s\S]*? lets a tag span line breaks and stops at the first closing %}, so
        // consecutive tags are matched one at a time.
        Regex("\\{% bounce ([\\s\\S]*?)%\\}").findAll(preprocessedBodyMarkdown)
            .forEach { matchResult ->
                val matchSplit =
                    matchResult.value.replace(Regex("\\{% | %\\}"), "").split(" ")
                // Stripping "{% " and " %}" and splitting on spaces turns "{% bounce 12 345 Title
                // Label %}" into [bounce, 12, 345, Title, Label]. A word containing a space splits
                // into extra tokens, and tokens after the fifth are ignored. A tag with fewer than
                // four words after bounce makes these reads throw IndexOutOfBoundsException
                // outside the try.
                val stationId = matchSplit[INDEX_STATION_ID]
                val bounceId = matchSplit[INDEX_BOUNCE_ID]
                val bounceTitle = matchSplit[INDEX_BOUNCE_TITLE]
                val bounceLabel = matchSplit[INDEX_BOUNCE_LABEL]

                try {
                    // The pattern is rebuilt from the tokens joined by single spaces, so it
                    // matches the tag in that form.
                    val pattern =
                        Pattern.compile("\\{% bounce $stationId $bounceId $bounceTitle $bounceLabel %\\}")

                    // The return leaves only this lambda call. Bounce tags after an unmatched
                    // bounceId are therefore still mapped.
                    val bounceProperty = bounces.firstOrNull() { it.bounceId == bounceId } ?: return@forEach

                    // sourceIcon is always FRANCE_BLEU, and coverUrl is null when the property has
                    // no cover.
                    val markdownArticle = MarkdownArticle(
                        location = bounceProperty.location,
                        title = bounceProperty.title,
                        sourceIcon = ArticleSourceIcon.FRANCE_BLEU,
                        sourceLabel = bounceProperty.sourceLabel,
                        date = bounceProperty.date,
                        coverUrl = bounceProperty.coverUrl?.url
                    )

                    // A bounce tag that appears twice in the body gives two entries, because each
                    // compiled pattern is a new key.
                    mappedEmbeds[pattern] = MarkdownArticleBounceEmbed(
                        id = bounceId,
                        stationId = stationId,
                        title = bounceTitle,
                        bounceLabel = bounceLabel,
                        article = markdownArticle
                    )
                } catch (e: PatternSyntaxException) {
                    Timber.tag(TAG).e(e, "MarkdownBounceEmbed Exception")
                }
            }
    }

    // Escapes ampersands in the embed id
    private fun getEmbedId(id: String): String {
        // For example, "a&b" becomes "a&amp;b", and an id that already holds "&amp;" becomes
        // "&amp;amp;".
        return id.replace(oldValue = "&", newValue = "&amp;", ignoreCase = true)
    }

    companion object {
        private const val TAG = "EmbedMapper"
        /**
         * Indexes count the split tokens, where index 0 is the word bounce itself.
         */
        private const val INDEX_STATION_ID = 1
        private const val INDEX_BOUNCE_ID = 2
        private const val INDEX_BOUNCE_TITLE = 3
        private const val INDEX_BOUNCE_LABEL = 4
    }
}
