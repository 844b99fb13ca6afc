package com.talviren.android.markdown.embed

import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.embed.web.ConsentProvider
import org.jsoup.nodes.Element
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * Base for embed renderers. Wraps an embed in an HTML shell, or, when the embed's vendor isn't
 * accepted yet, puts a consent block with a 'J'autorise' button in the shell instead.
 */
abstract class MarkdownBaseRenderer(private val consentProvider: ConsentProvider) {

    protected fun createEmbedShell(
        embed: String,
        embedType: String,
        vendor: String? = null,
        message: String? = null
    ): Element {
        val embedShell = Element("div")
            .addClass("wrapper")
            .addClass(embedType)
            .attr("align", "center")

        if (vendor.isNullOrEmpty() || message.isNullOrEmpty() || consentProvider.isVendorAccepted(vendor)) {
            embedShell.append(embed)
        } else {
            consentBlock(vendor, message, embedShell)
        }

        return embedShell
    }

    protected fun bindEncodedTextClassElement(embed: Element, classTag: String, string: String?) {
        bindTextClassElement(embed, classTag, string?.let { URLDecoder.decode(string, ENCODING_TYPE) })
    }

    protected fun bindTextClassElement(embed: Element, classTag: String, string: String?) {
        if (string == null) {
            return
        }
        embed.getElementsByClass(classTag).firstOrNull()?.text(string)
    }

    private fun consentBlock(vendor: String?, message: String?, embedShell: Element) {
        val acceptCall =
            MarkdownJavascriptInterface::class.java.simpleName + ".acceptVendor(\"" + vendor + "\")"

        val openConsentsSettingsCall =
            MarkdownJavascriptInterface::class.java.simpleName + ".openConsentsSettings()"

        val embedBlocked = Element("div")
            .addClass("embed-blocked")

        embedBlocked
            .appendElement("div")
            .append(message)

        embedBlocked
            .appendElement("div")
            .appendElement("button")
            .addClass("action-button red round smaller")
            .attr("onclick", "window." + acceptCall)
            .appendText("J'autorise")

        embedBlocked
            .appendElement("a")
            .attr("onclick", "window." + openConsentsSettingsCall)
            .appendText("Gérer mes choix")

        embedBlocked.appendTo(embedShell)
    }

    protected fun replaceEmbedInSource(source: String, pattern: Pattern, embed: Element): String {
        return pattern.toRegex().replace(source, Regex.escapeReplacement(embed.outerHtml()))
    }

    companion object {
        const val ENCODING_TYPE = "UTF-8"
    }
}
