/*
 * Turns embed HTML into jsoup elements and splices them into a source string. A subclass builds a
 * shell with createEmbedShell, fills text with the bind helpers, then substitutes it for every
 * regex match with replaceEmbedInSource.
 */
package com.talviren.android.markdown.embed

import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.embed.web.ConsentProvider
import org.jsoup.nodes.Element
import org.json.JSONObject
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * Base for embed renderers. Wraps an embed in an HTML shell, or, when the embed's vendor isn't
 * accepted yet, puts a consent block with a 'J'autorise' button in the shell instead.
 */
abstract class MarkdownBaseRenderer(private val consentProvider: ConsentProvider) {

    protected fun createEmbedShell(
        html: String,
        type: String,
        didomiVendor: String? = null,
        didomiPurposes: String? = null
    ): Element {
        val embedShell = Element("div")
            .addClass("wrapper")
            .addClass(type)
            .attr("align", "center")

        // Consent is only checked when both vendor and purposes are non-empty; e.g. vendor v with
        // purposes p, v not accepted, yields the consent block with p as its message.
        if (didomiVendor.isNullOrEmpty() || didomiPurposes.isNullOrEmpty() || consentProvider.isVendorAccepted(didomiVendor)) {
            embedShell.append(html)
        } else {
            consentBlock(didomiVendor, didomiPurposes, embedShell)
        }

        return embedShell
    }

    protected fun Element.bindEncodedTextClassElement(classId: String, text: String?) {
        // Decoded as URL form data, so a+b%21 becomes a b! before binding.
        bindTextClassElement(classId, text?.let { URLDecoder.decode(text, ENCODING_TYPE) })
    }

    protected fun Element.bindTextClassElement(classId: String, text: String?) {
        if (text == null) {
            return
        }
        // Only the first element with the class is set, as text; no match leaves the shell
        // unchanged.
        getElementsByClass(classId).firstOrNull()?.text(text)
    }

    private fun consentBlock(vendor: String?, message: String?, embedShell: Element) {
        // quote makes the vendor a JS string literal, so the onclick reads
        // window.MarkdownJavascriptInterface.acceptVendor("v").
        val acceptCall =
            MarkdownJavascriptInterface::class.java.simpleName + ".acceptVendor(" + JSONObject.quote(vendor.toString()) + ")"

        val openConsentsSettingsCall =
            MarkdownJavascriptInterface::class.java.simpleName + ".openConsentsSettings()"

        val embedBlocked = Element("div")
            .addClass("embed-blocked")

        // The message is appended as HTML, not as text.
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

    protected fun replaceEmbedInSource(source: String, regex: Pattern, replacement: Element): String {
        // escapeReplacement keeps $ and \ in the markup from being read as group references.
        return regex.toRegex().replace(source, Regex.escapeReplacement(replacement.outerHtml()))
    }

    companion object {
        const val ENCODING_TYPE = "UTF-8"
    }
}
