/*
 * Renders article markdown with MarkdownParser.toHtml and queries the HTML with Jsoup CSS
 * selectors. Each embed is keyed by the regex of its markdown tag. The parser replaces every match
 * with that embed's HTML, drops web embeds whose URL matches a blacklist pattern in favour of a
 * link, and asks the ConsentProvider whether a web embed's vendor is accepted. The provider reads
 * the mutable accepted set at render time, so a test can change consent between two renders.
 */
package com.talviren.android.markdown

import android.app.Application
import com.talviren.android.markdown.embed.MarkdownEmbed
import com.talviren.android.markdown.embed.audio.MarkdownAudioEmbed
import com.talviren.android.markdown.embed.bounce.article.MarkdownArticleBounceEmbed
import com.talviren.android.markdown.embed.bounce.article.model.ArticleSourceIcon
import com.talviren.android.markdown.embed.bounce.article.model.MarkdownArticle
import com.talviren.android.markdown.embed.bounce.simple.MarkdownSimpleBounceEmbed
import com.talviren.android.markdown.embed.image.MarkdownImageEmbed
import com.talviren.android.markdown.embed.web.ConsentProvider
import com.talviren.android.markdown.embed.web.MarkdownWebEmbed
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MarkdownParserTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this set starts empty in every test.
     */
    private val accepted = mutableSetOf<String>()
    private val parser = MarkdownParser(object : ConsentProvider {
        override fun isVendorAccepted(vendorId: String) = vendorId in accepted
    })

    /**
     * The blacklist is empty by default. The fallback URL is only expected in the output when a
     * blacklisted web embed has no URL.
     */
    private fun render(markdown: String, embeds: Map<Pattern, MarkdownEmbed>, blacklist: List<Pattern> = emptyList()) =
        Jsoup.parse(parser.toHtml(context, markdown, embeds, blacklist, "https://fallback.example/"))

    @Test
    fun articleBodyRendersEachEmbedInPlace() {
        // The map lists the embeds in a different order from the markdown, yet each one is
        // expected at the position of its own tag.
        val document = render(
            "# Titre\n\nTexte **gras**.\n\n{% embed image img1 %}\n\n{% embed bounce b1 %}\n\n{% embed audio a1 %}\n\n{% embed article b2 %}",
            linkedMapOf(
                Pattern.compile("\\{% embed audio a1 %\\}") to
                    MarkdownAudioEmbed("a1", "https://audio.example/a1.mp3", "Le journal"),
                Pattern.compile("\\{% embed article b2 %\\}") to
                    MarkdownArticleBounceEmbed(
                        "b2", "station-9", "Article", "%C3%80+lire",
                        MarkdownArticle("Nancy", "La foire", ArticleSourceIcon.FRANCE_BLEU, "ici", "hier", "https://img.example/c.jpg")
                    ),
                Pattern.compile("\\{% embed image img1 %\\}") to
                    MarkdownImageEmbed("img1", "https://img.example/a.jpg", "Une photo", "Jean", "AFP"),
                Pattern.compile("\\{% embed bounce b1 %\\}") to
                    MarkdownSimpleBounceEmbed("b1", "station-7", "Lire%20aussi", "Un+autre+article")
            )
        )

        assertEquals("Titre", document.selectFirst("div.content h1")!!.text())
        assertEquals("https://img.example/a.jpg", document.selectFirst("div.wrapper.image img.picture")!!.attr("src"))
        // Caption "Une photo", author "Jean" and credit "AFP" are put together as caption © credit
        // / author.
        assertEquals("Une photo © AFP / Jean", document.selectFirst("div.wrapper.image .copyright")!!.text())
        assertTrue(document.selectFirst("div.wrapper.image .picture-frame")!!.attr("onclick").contains("openImageEmbed(\"img1\")"))
        val redirect = document.selectFirst("div.wrapper.bounce .redirect")!!
        assertEquals("Lire aussi", redirect.text())
        // The bridge call receives the station first and then the embed id.
        assertTrue(redirect.attr("onclick").contains("openBounceEmbed(\"station-7\", \"b1\")"))
        assertEquals("Un autre article", document.selectFirst("div.wrapper.bounce .title")!!.text())
        val audio = document.selectFirst("div.wrapper.audio .audio-player-button")!!
        // The audio button also carries the embed id as a CSS class.
        assertTrue(audio.hasClass("a1"))
        assertTrue(audio.attr("onclick").contains("openAudioEmbed(\"a1\")"))
        assertEquals("Le journal", document.selectFirst("div.wrapper.audio .audio-player-title")!!.text())
        // Two wrappers match div.wrapper.bounce. The article's tag comes last in the markdown, so
        // last() selects it.
        val article = document.select("div.wrapper.bounce").last()!!
        assertTrue(article.attr("onclick").contains("openBounceEmbed(\"station-9\", \"b2\")"))
        // The form-encoded label is expected decoded, with "+" read as a space.
        assertEquals("À lire", article.selectFirst(".bounce-title")!!.text())
        assertEquals("La foire", article.selectFirst(".title")!!.text())
        assertEquals("https://img.example/c.jpg", article.selectFirst(".cover")!!.attr("src"))
        // The source logo is inlined as a base64 SVG data URI instead of being loaded from a URL.
        assertTrue(article.selectFirst(".logo")!!.attr("src").startsWith("data:image/svg+xml;base64,"))
        // No embed tag is left unreplaced.
        assertFalse(document.html().contains("{% embed"))
    }

    @Test
    fun webEmbedShowsConsentBlockUntilItsVendorIsAccepted() {
        val pattern = Pattern.compile("\\{% embed youtube v1 %\\}")
        // The vendor "c:youtube" is what the consent check looks up. The last argument becomes the
        // wrapper class used below.
        val embed = MarkdownWebEmbed("v1", "https://youtube.example/v1", "<iframe src=\"https://youtube.example/embed/v1\" width=\"300\"></iframe>", "c:youtube", "Acceptez les cookies.", "youtube")

        val blocked = render("{% embed youtube v1 %}", mapOf(pattern to embed))
        // While the vendor is not accepted, the embed HTML is left out entirely.
        assertTrue(blocked.select("iframe").isEmpty())
        assertEquals("J'autorise", blocked.selectFirst(".embed-blocked button")!!.text())
        assertTrue(blocked.selectFirst(".embed-blocked button")!!.attr("onclick").contains("acceptVendor(\"c:youtube\")"))

        accepted += "c:youtube"
        val shown = render("{% embed youtube v1 %}", mapOf(pattern to embed))
        // The iframe's fixed width of 300 is rewritten to 100%.
        assertEquals("100%", shown.selectFirst("div.wrapper.youtube iframe")!!.attr("width"))
        assertTrue(shown.select(".embed-blocked").isEmpty())
    }

    @Test
    fun blacklistedWebEmbedFallsBackToPreviewOrFallbackLink() {
        val pattern = Pattern.compile("\\{% embed web https://blocked.example/page %\\}")
        // The pattern matches anywhere in the embed URL, here the host.
        val blacklist = listOf(Pattern.compile("blocked\\.example"))
        val markdown = "{% embed web https://blocked.example/page %}"

        val withUrl = render(markdown, mapOf(pattern to MarkdownWebEmbed("w1", "https://blocked.example/page", "<p>web</p>", null, null, "web")), blacklist)
        val link = withUrl.selectFirst("div.wrapper.preview a")!!
        assertEquals("https://blocked.example/page", link.attr("href"))
        // The link text is "Afficher sur" followed by the URL's host.
        assertEquals("Afficher sur blocked.example", link.text())

        // With no URL there is no host to show, so the output is a blacklist wrapper that links to
        // the fallback URL.
        val withoutUrl = render(markdown, mapOf(pattern to MarkdownWebEmbed("w1", null, "<p>web</p>", null, null, "web")), blacklist)
        assertEquals("https://fallback.example/", withoutUrl.selectFirst("div.wrapper.blacklist a")!!.attr("href"))
    }
}
