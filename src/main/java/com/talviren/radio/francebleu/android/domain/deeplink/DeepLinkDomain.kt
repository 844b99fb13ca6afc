/*
 * Turns a deep-link URI into a typed DeepLink value and publishes it. handleDeepLink picks the
 * case from the URI host and reads query parameters through extractParameter. It stores the result
 * in latestDeeplinkResult at once, then emits it on deepLinkObservable about 100 ms later through
 * a Handler. Subscribers only see links posted after they subscribe, while the field keeps the
 * latest one.
 */
package com.talviren.radio.francebleu.android.domain.deeplink

import android.content.Context
import android.net.Uri
import android.os.Handler
import com.talviren.radio.francebleu.android.domain.R
import io.reactivex.subjects.PublishSubject

class DeepLinkDomain(val context: Context) {

    private val delayToProcessDeepLink = 100L // milliseconds
    /**
     * Set synchronously, so it holds the link during the delay before emission, even when nobody
     * is subscribed.
     */
    internal var latestDeeplinkResult: DeepLink? = null

    sealed class DeepLink {
        object Live : DeepLink()
        object PlayerLive : DeepLink()
        data class Article(val id: String) : DeepLink()
        data class Event(val id: String) : DeepLink()
        data class Diffusion(val id: String) : DeepLink()
        object Replay : DeepLink()
        object Shows : DeepLink()
        data class Show(val id: String) : DeepLink()
        data class Folder(val id: String, val isResults: Boolean) : DeepLink()
        object LiveVideo : DeepLink()
        data class Engage(val segmentUuid: String) : DeepLink()
        object Podcasts : DeepLink()
        object Sudoku : DeepLink()
    }

    companion object {
        private const val PARAM_NAME_ID = "id"
        private const val PARAM_NAME_UUID = "uuid"
        private const val PARAM_NAME_RESULTS = "results"
        private const val BOOLEAN_TRUE = "true"
    }

    val deepLinkObservable = PublishSubject.create<DeepLink>()

    fun handleDeepLink(uri: Uri) {
        // Hosts are compared with string resources in order, and the first match wins; any other
        // host, or a null one, falls back to Live. A missing parameter becomes an empty string: an
        // article host with no id query gives Article("").
        var deepLinkDomain: DeepLink = when {
            uri.host == context.getString(R.string.deep_link_player_live) -> DeepLink.PlayerLive
            uri.host == context.getString(R.string.deep_link_home_live) -> DeepLink.Live
            uri.host == context.getString(R.string.deep_link_article) -> DeepLink.Article(extractParameter(uri, PARAM_NAME_ID)?: "")
            uri.host == context.getString(R.string.deep_link_event) -> DeepLink.Event(extractParameter(uri, PARAM_NAME_ID)?: "")
            uri.host == context.getString(R.string.deep_link_diffusion) -> DeepLink.Diffusion(extractParameter(uri, PARAM_NAME_ID)?: "")
            uri.host == context.getString(R.string.deep_link_replay) -> DeepLink.Replay
            uri.host == context.getString(R.string.deep_link_shows) -> DeepLink.Shows
            uri.host == context.getString(R.string.deep_link_show) -> DeepLink.Show(extractParameter(uri, PARAM_NAME_ID)?: "")
            uri.host == context.getString(R.string.deep_link_folder) -> deepLinkFolder(uri)
            uri.host == context.getString(R.string.deep_link_video_live) -> DeepLink.LiveVideo
            uri.host == context.getString(R.string.deep_link_engage) -> DeepLink.Engage(extractParameter(uri, PARAM_NAME_UUID)?:"")
            uri.host == context.getString(R.string.deep_link_podcasts) -> DeepLink.Podcasts
            uri.host == context.getString(R.string.deep_link_sudoku) -> DeepLink.Sudoku
            else -> DeepLink.Live
        }
        latestDeeplinkResult = deepLinkDomain

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, or the constructor throws.
        Handler().postDelayed({
            deepLinkObservable.onNext(deepLinkDomain)
        }, delayToProcessDeepLink)
    }

    /**
     * isResults is true only for the exact text "true"; "TRUE" or a missing parameter gives false.
     */
    private fun deepLinkFolder(uri: Uri) = DeepLink.Folder(
        extractParameter(uri, PARAM_NAME_ID)?: "",
        extractParameter(uri, PARAM_NAME_RESULTS) == BOOLEAN_TRUE)

    private fun extractParameter(uri: Uri, name: String): String? {
        // getQueryParameter throws for opaque URIs such as mailto: ones, and the catch turns that
        // into null.
        return try {
            uri.getQueryParameter(name)
        } catch (e: Exception) {
            null
        }
    }

}
