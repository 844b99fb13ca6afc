/*
 * Builds the HTML for an image embed and puts it into the Markdown source. It loads the image.html
 * template from resources and wraps it in a shell through the base renderer. It then sets the
 * frame's click handler, the image source and the credit caption. The finished element replaces
 * the pattern's match in the source.
 */
package com.talviren.android.markdown.embed.image

import android.content.Context
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.embed.MarkdownBaseRenderer
import com.talviren.android.markdown.embed.web.ConsentProvider
import com.talviren.android.markdown.utils.FileUtils
import java.util.regex.Pattern
import org.json.JSONObject

class MarkdownImageRenderer(
    consentProvider: ConsentProvider
) : MarkdownBaseRenderer(consentProvider) {

    fun render(
        context: Context,
        source: String,
        pattern: Pattern,
        imageEmbed: MarkdownImageEmbed
    ): String {
        val fileText = FileUtils.loadResource(
            context = context,
            filename = EMBED_REPLACEMENT_FILE,
            encoding = "UTF-8"
        )
        val content = createEmbedShell(fileText, EMBED_TYPE_IMAGE)
        // JSONObject.quote turns the id into a quoted JavaScript string literal, so quotes inside
        // the id cannot break the onclick attribute.
        val jsMethod =
            MarkdownJavascriptInterface::class.java.simpleName + ".openImageEmbed(${JSONObject.quote(imageEmbed.id)})"
        // Each lookup uses firstOrNull, so a template that lacks one of these classes simply skips
        // that step.
        content.getElementsByClass("picture-frame").firstOrNull()?.attr(
            "onclick",
            "window.$jsMethod"
        )
        content.getElementsByClass("picture").firstOrNull()?.attr("src", imageEmbed.url)
            ?.attr("onerror", "this.style.opacity='0'")
        content.getElementsByClass("copyright").firstOrNull()?.text(imageEmbed.getCredit())
        return replaceEmbedInSource(source, pattern, content)
    }

    companion object {
        private const val EMBED_REPLACEMENT_FILE = "image.html"
        private const val EMBED_TYPE_IMAGE = "image"
    }
}
