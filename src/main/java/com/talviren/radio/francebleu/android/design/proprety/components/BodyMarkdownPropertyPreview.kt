/*
 * Supplies a sample article for previews, with fixed text as its HTML, an empty path, body and
 * consent string, and no embeds. The JvmName annotation exposes this top-level value to Java
 * through a class named BodyMarkdownPropertyKt.
 */
@file:JvmName("BodyMarkdownPropertyKt")

package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks

val bodyMarkdownPropertyPreview = BodyMarkdownProperty.Article(
    path = "",
    html = "Le contenu ici",
    body = "",
    embeds = null,
    consentString = "",
    callbacks = object : BodyMarkdownCallbacks {
        // Every override here is empty, so links, embeds, consent actions and page-load events do
        // nothing when triggered from this preview.
        override fun openAudioEmbed(audioEmbedId: String) {
        }

        override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {
        }

        override fun openImageEmbed(imageEmbedId: String) {
        }

        override fun openImageUrl(imageUrl: String) {
        }

        override fun openUri(uri: String) {
        }

        override fun openMailUri(uri: String) {
        }

        override fun openPhoneNumberUri(uri: String) {
        }

        override fun acceptVendor(vendorId: String) {
        }

        override fun openConsentsSettings() {
        }

        override fun refreshScreen() {
        }

        override fun onPageFinished(webView: Any, url: String?) {
        }
    },
)
