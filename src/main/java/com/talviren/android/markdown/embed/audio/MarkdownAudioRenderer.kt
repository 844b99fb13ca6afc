/*
 * Turns a MarkdownAudioEmbed into HTML and splices it into Markdown text. render loads the
 * audio.html resource and wraps it through createEmbedShell with type audio. It then edits the
 * resulting element in place and passes it, with the pattern, to replaceEmbedInSource.
 */
package com.talviren.android.markdown.embed.audio

import android.content.Context
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.embed.MarkdownBaseRenderer
import com.talviren.android.markdown.embed.web.ConsentProvider
import com.talviren.android.markdown.utils.FileUtils
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * An extension of [MarkdownBaseRenderer] designed to allow audio file content to be displayed
 * inside a Markdown string.
 */
internal class MarkdownAudioRenderer(consentProvider: ConsentProvider) :
    MarkdownBaseRenderer(consentProvider) {

    /**
     * Replaces the given pattern inside given Markdown source by actual audio Html embed
     */
    fun render(
        context: Context,
        source: String,
        pattern: Pattern,
        audioEmbed: MarkdownAudioEmbed,
    ): String {
        val audioEmbedShell = createEmbedShell(
            html = FileUtils.loadResource(context, EMBED_REPLACEMENT_FILE, "UTF-8"),
            type = EMBED_TYPE_AUDIO,
        )

        // JSONObject.quote wraps the id in double quotes and escapes quotes and backslashes, so id
        // abc yields MarkdownJavascriptInterface.openAudioEmbed("abc").
        val clickAttributeContent = "${MarkdownJavascriptInterface::class.java.simpleName}." +
            "openAudioEmbed(${JSONObject.quote(audioEmbed.id)})"
        // Only the first matching button is touched, and a template without one is left as is. The
        // class attribute is rewritten to keep audio-player-button and add the id as a second
        // class.
        audioEmbedShell
            .getElementsByClass("audio-player-button")
            .firstOrNull()
            ?.attr("class", "audio-player-button ${audioEmbed.id}")
            ?.attr("onclick", clickAttributeContent)

        // A blank title leaves the template's own title text in place.
        if (audioEmbed.title.isNotBlank()) {
            audioEmbedShell
                .getElementsByClass("audio-player-title")
                .firstOrNull()
                ?.text(audioEmbed.title)
        }

        return replaceEmbedInSource(source, pattern, audioEmbedShell)
    }

    private companion object {
        // Custom embed configuration
        const val EMBED_TYPE_AUDIO = "audio"
        const val EMBED_REPLACEMENT_FILE = "audio.html"
    }
}
