/*
 * Checks the HTML property that BodyMarkdownProviderImpl builds from an article's markdown body
 * and its embeds. The provider is built once per test instance from the real mappers and
 * formatters. Recorder objects fill the other collaborators, and only the consent one is given an
 * answer, which the property must carry. Each test calls bodyMarkdownArticleProperty and checks
 * the resulting HTML by substring, so the markup around each checked piece may change freely.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application
import com.talviren.radio.francebleu.android.common.provider.mapper.EmbedMapper
import com.talviren.radio.francebleu.android.common.provider.mapper.FullSizeEmbedVideoTypeMapper
import com.talviren.radio.francebleu.android.common.resource.DrawableResourcesImpl
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.articles.models.MarkdownContent
import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.Embeds
import com.talviren.radio.francebleu.android.domain.embed.model.ImageEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.WebEmbed
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.LegendFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.EmbedPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An article body in markdown with its embeds becomes the HTML the article screen shows: audio,
 * image and web embeds take the place of their tags, a blacklisted embed type becomes a link
 * preview, leftover tags are dropped and the consent string is handed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BodyMarkdownProviderImplTest {

    /**
     * Its getConsentString answer is the value the property's consentString must equal.
     */
    private val consent = Recorder().apply { answers["getConsentString"] = "CONSENT" }
    /**
     * One instance, shared by every mapper that takes drawables.
     */
    private val drawables = DrawableResourcesImpl()
    private val provider = BodyMarkdownProviderImpl(
        RuntimeEnvironment.getApplication() as Application,
        consent.of<RgpdConsentProvider>(),
        EmbedMapper(),
        EmbedPropertyMapper(
            DateFormatter(Recorder().of(), Recorder().of()),
            ImagePropertyMapper(Recorder().of(), drawables, LegendFormatter()),
            ArticleSourceMapper(Recorder().of(), drawables),
            drawables,
        ),
        FullSizeEmbedVideoTypeMapper(),
    )

    @Test
    fun articleBody_embedsTakeThePlaceOfTheirTags() {
        // Six parts: a heading, one audio tag, one image tag, two web embed tags and one tag of a
        // kind no embed has, which must vanish.
        val body = "# Titre\n\n{% audio a1 %}\n\n{% image i1 %}\n\n{% embed youtube w1 %}\n\n{% embed spotify-playlist s1 %}\n\n{% unknown x %}\n"
        // Ids match the tags. Only the second web embed has a link, and its host is what the
        // preview text names.
        val embeds = Embeds(
            imageEmbeds = listOf(ImageEmbed("i1", "image", "http://127.0.0.1/i1.jpg", "Le port", "Ann", null)),
            audioEmbeds = listOf(AudioEmbed("a1", "audio", "http://127.0.0.1/a1.mp3", "Chronique du matin", 90L)),
            webEmbeds = listOf(
                WebEmbed("w1", "youtube", null, "<iframe width=\"560\" src=\"http://127.0.0.1/v/w1\"></iframe>", null, null, "youtube"),
                WebEmbed("s1", "spotify-playlist", "https://open.example.org/playlist/s1", "<iframe src=\"x\"></iframe>", null, null, "spotify-playlist"),
            ),
            bounceEmbeds = emptyList(),
        )

        val property = provider.bodyMarkdownArticleProperty("http://127.0.0.1/", MarkdownContent(body, embeds), Recorder().of<BodyMarkdownCallbacks>())!!
        val html = property.html

        assertEquals("http://127.0.0.1/", property.path)
        assertEquals("CONSENT", property.consentString)
        assertTrue(html, html.contains("<h1>Titre</h1>"))
        // The audio id reaches the page inside an openAudioEmbed call whose quotes are
        // HTML-escaped, as an attribute value holds them.
        assertTrue(html, html.contains("openAudioEmbed(&quot;a1&quot;)") && html.contains("Chronique du matin"))
        assertTrue(html, html.contains("http://127.0.0.1/i1.jpg"))
        // The iframe keeps its source and ends up with a width of 100%.
        assertTrue(html, html.contains("src=\"http://127.0.0.1/v/w1\"") && html.contains("width=\"100%\""))
        // The preview names the link's host, not its full URL.
        assertTrue(html, html.contains("Afficher sur open.example.org"))
        // No tag syntax of any kind survives, the unknown tag included.
        assertFalse(html, html.contains("{%"))
    }

    @Test
    fun articleBody_textBetweenTwoLeftoverTagsStays() {
        // Text sits before, between and after two unknown tags on one line; a removal that spanned
        // from the first tag to the last would lose milieu.
        val body = "Avant {% unknown x %} milieu {% unknown y %} après\n"

        // With null embeds, every tag in the body is a leftover.
        val html = provider.bodyMarkdownArticleProperty("http://127.0.0.1/", MarkdownContent(body, null), Recorder().of<BodyMarkdownCallbacks>())!!.html

        assertTrue(html, html.contains("milieu"))
        assertFalse(html, html.contains("{%"))
    }

    @Test
    fun blankBody_givesNoProperty() {
        // A body of only spaces and newlines gives null, the same as no content at all.
        assertNull(provider.bodyMarkdownArticleProperty(null, MarkdownContent(" \n \n", null), Recorder().of()))
        assertNull(provider.bodyMarkdownArticleProperty(null, null, Recorder().of()))
    }
}
