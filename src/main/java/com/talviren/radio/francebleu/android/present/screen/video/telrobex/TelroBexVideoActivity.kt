/*
 * Shows a telrobex player view through the generic VideoActivity hooks: reading extras, creating
 * and initialising the player, giving the title and opening picture-in-picture. navigate builds
 * the launching intent with a title and a media id. initExtras stores both in lateinit fields, and
 * onSaveInstanceState saves them again. initPlayer turns the media id into a video session, and
 * openPipActivity passes the same id on to TelroBexPipActivity.
 */
package com.talviren.radio.francebleu.android.present.screen.video.telrobex

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talviren.radio.francebleu.android.present.screen.video.VideoActivity

import fr.telrobex.player.FtvPlayerView
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.tracking.consent.FtvConsent

class TelroBexVideoActivity : VideoActivity<FtvPlayerView>() {

    companion object {

        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MEDIA_ID = "EXTRA_MEDIA_ID"

        /**
         * This only builds the Intent; the caller must start it.
         */
        fun navigate(context: Context, title: String, mediaId: String) = Intent(context, TelroBexVideoActivity::class.java).apply {
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_MEDIA_ID, mediaId)
        }
    }

    private lateinit var extraTitle: String
    private lateinit var extraMediaId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayLive()
    }

    /**
     * It uses the same keys that initExtras reads, so a bundle saved here has the shape initExtras
     * expects.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(EXTRA_TITLE, extraTitle)
        outState.putString(EXTRA_MEDIA_ID, extraMediaId)
        super.onSaveInstanceState(outState)
    }

    override fun initExtras(extras: Bundle) {
        // A missing title or id throws, so both lateinit fields are set whenever initExtras
        // returns normally.
        extraTitle = extras.getString(EXTRA_TITLE, null) ?: throw IllegalArgumentException("Extra title is null")
        extraMediaId = extras.getString(EXTRA_MEDIA_ID, null) ?: throw IllegalArgumentException("Extra media id is null")
    }

    override fun videoTitle() = extraTitle

    override fun createPlayer() = FtvPlayerView(this)

    override fun initPlayer(player: FtvPlayerView) {
        player.player?.attributes?.setAutoStart(true)
        player.player?.run {
            val video = FtvVideo.createFromId(extraMediaId)
            val adsConfig = video.adsConfig
            // adsConfig may be null. The option is set only on an existing config, and the same,
            // possibly null, value is then set back on the video.
            adsConfig?.setAdsOption(0)
            video.setAdsConfig(adsConfig)
            // Unlike the picture-in-picture screen, there is no FreeWheel consent here, only two
            // DISABLED states and one EXEMPTED.
            val ftvConsent = FtvConsent(null, FtvConsent.ConsentState.DISABLED, FtvConsent.ConsentState.DISABLED, FtvConsent.ConsentState.EXEMPTED)
            val session = FtvVideoSession(video, ftvConsent)
            setVideoSession(session)
        }
    }

    override fun openPipActivity() {
        Intent(this, TelroBexPipActivity::class.java).run {
            // This uses the picture-in-picture activity's own key, which that activity requires;
            // without it, its onCreate throws.
            putExtra(TelroBexPipActivity.EXTRA_MEDIA_ID, extraMediaId)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(this)
        }
    }

}
