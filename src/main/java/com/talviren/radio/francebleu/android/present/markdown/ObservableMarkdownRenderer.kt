/*
 * Renders HTML into a WebView through the MarkdownRenderer base class and republishes the page's
 * bridge callbacks as events. renderView reads the IABTCF_TCString consent value from the default
 * shared preferences, or null if it is absent, and passes it to the base renderer along with the
 * companion callback. Each callback pushes a (MarkdownClickType, payload) pair onto
 * clickEventSubject, which lives in the companion and so is shared by all instances. Being a
 * PublishSubject, it delivers only events emitted after a subscriber subscribes.
 */
package com.talviren.radio.francebleu.android.present.markdown

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.talviren.android.markdown.MarkdownRenderer
import com.talviren.android.markdown.bridge.WebAppInterface
import io.reactivex.subjects.PublishSubject

class ObservableMarkdownRenderer : MarkdownRenderer() {

    companion object {
        private const val IABTCF_TCString = "IABTCF_TCString"

        val clickEventSubject: PublishSubject<Pair<MarkdownClickType, Any>> = PublishSubject.create()

        val callback: WebAppInterface = object :
            WebAppInterface {
            override fun openImageEmbed(imageEmbedId: String) {
                clickEventSubject.onNext(Pair(MarkdownClickType.Image, imageEmbedId))
            }

            override fun openAudioEmbed(audioEmbedId: String) {
                clickEventSubject.onNext(Pair(MarkdownClickType.Audio, audioEmbedId))
            }

            override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {
                // The payload here is a Pair of station id and embed id, unlike the plain String
                // used by the other types.
                clickEventSubject.onNext(Pair(MarkdownClickType.Embed, Pair(stationId, bounceEmbedId)))
            }

            override fun openUri(uri: String) {
                clickEventSubject.onNext(Pair(MarkdownClickType.Link, uri))
            }

            override fun refreshScreen() {
                clickEventSubject.onNext(Pair(MarkdownClickType.RefreshScreen, "Refresh Screen"))
            }

            override fun onPageFinished(view: WebView, url: String) {}
        }
    }

    fun renderView(context: AppCompatActivity, baseUrl: String, html: String): WebView {
        val pref =
            PreferenceManager.getDefaultSharedPreferences(context).getString(IABTCF_TCString, null)
        return super.renderView(context, baseUrl, html, callback, pref, null)
    }
}
