/*
 * Plays one media, identified by an id from the launching intent, in a picture-in-picture window.
 * onCreate reads the id, asks the base class to enter picture-in-picture, and then configures the
 * layout's player view with a video session built from that id. onSaveInstanceState writes the id
 * back, so a recreated activity finds it in the saved bundle. Back presses and mode changes are
 * routed so the player follows the window state.
 */
package com.talviren.radio.francebleu.android.present.screen.video.telrobex

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import com.talviren.radio.francebleu.android.present.databinding.ActivityTelroBexPipBinding
import com.talviren.radio.francebleu.android.present.screen.video.PipVideoActivity

import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.ui.FtvPlayerControllerItem

class TelroBexPipActivity : PipVideoActivity() {

    companion object {

        /**
         * This is 16:9 as a float: 16 / 9 = 1.777…, rounded to 1.78, and it is passed to enablePip
         * as the window aspect ratio.
         */
        private const val RATIO_16_9 = 1.78f
        const val EXTRA_MEDIA_ID = "EXTRA_MEDIA_ID"
    }

    private lateinit var extraMediaId: String
    private lateinit var binding: ActivityTelroBexPipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTelroBexPipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The saved bundle takes priority over the intent, so after recreation the id comes from
        // onSaveInstanceState. With neither bundle, creation fails.
        val extras = savedInstanceState ?: intent.extras ?: throw IllegalArgumentException("Extra is null")
        extraMediaId = extras.getString(EXTRA_MEDIA_ID, null) ?: throw IllegalArgumentException("Extra media id is null")

        pipMode()
        loadPlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(EXTRA_MEDIA_ID, extraMediaId)
    }

    override fun onBackPressed() {
        // Below Android N picture-in-picture does not exist, so back always finishes. From N on,
        // the first back shrinks the window to picture-in-picture, and a back while already in it
        // finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isInPictureInPictureMode) {
            pipMode()
        } else {
            finish()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The new state is forwarded to the player. Nothing happens when the view has no player.
        binding.player.player?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    private fun loadPlayer() {
        // All player setup is skipped when the view exposes no player.
        binding.player.player?.run {
            attributes.apply {
                setAutoStart(true)
                setP2pActivated(true)
            }
            addControllerItem(FtvPlayerControllerItem.PICTURE_IN_PICTURE)
            enablePip(this@TelroBexPipActivity, RATIO_16_9)
            val video = FtvVideo.createFromId(extraMediaId)
            // Consent pairs the base class's FreeWheel consent string with OPT_OUT and adds three
            // EXEMPTED states.
            val ftvConsent = FtvConsent(
                FreeWheelConsent(this@TelroBexPipActivity.ftvConsentString, FtvConsent.ConsentSwitch.OPT_OUT),
                FtvConsent.ConsentState.EXEMPTED,
                FtvConsent.ConsentState.EXEMPTED,
                FtvConsent.ConsentState.EXEMPTED
            )
            val session = FtvVideoSession(video, ftvConsent)
            setVideoSession(session)
        }
    }
}
