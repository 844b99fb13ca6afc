/*
 * Hosts a video player for one media id and starts playback with picture-in-picture enabled.
 * onCreate and onNewIntent both set extraMediaId first and then call loadPlayer, which builds the
 * video session from that id. onResume reports the current id to the view model for screen
 * tracking. onSaveInstanceState writes the id back under the same key, so a recreated activity
 * reloads the same media.
 */
package com.talviren.radio.francebleu.android.screen.video.telrobex

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.talviren.radio.francebleu.android.databinding.ActivityTelroBexBinding
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider
import com.talviren.radio.francebleu.android.screen.video.PipVideoActivity
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.ui.FtvPlayerControllerItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelroBexActivity : PipVideoActivity() {

    private lateinit var binding: ActivityTelroBexBinding
    private val viewModel: TelroBexViewModel by viewModel()
    private val rgpdConsentProvider: RgpdConsentProvider by inject()
    /**
     * This is set in onCreate or onNewIntent before anything reads it; both entry points throw
     * when the id is absent, so it is never read uninitialized.
     */
    private lateinit var extraMediaId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTelroBexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state takes precedence over the launching intent's extras
        val extras = savedInstanceState
            ?: intent.extras
            ?: throw IllegalArgumentException("Extra is null")
        extraMediaId = extras.getString(EXTRA_MEDIA_ID, null)
            ?: throw IllegalArgumentException("Extra media id is null")
        loadPlayer()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent replaces the media id and rebuilds the session in the same activity
        // instance.
        extraMediaId = intent?.extras?.getString(EXTRA_MEDIA_ID, null)
            ?: throw IllegalArgumentException("Extra media id is null")
        loadPlayer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen(extraMediaId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_MEDIA_ID, extraMediaId)
    }

    override fun onUserBackPressed(): Boolean {
        // On API 24 and above, outside picture-in-picture, the result is the negation of
        // tryEnterPipMode. Below API 24, or when already in picture-in-picture, it is true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isInPictureInPictureMode) {
            !tryEnterPipMode()
        } else {
            true
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // This forwards the mode change to the player instance. The safe call means nothing
        // happens when the view holds no player.
        binding.player.player?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    private fun loadPlayer() {
        // Without a player instance, nothing is configured and no session is started.
        val player = binding.player.player ?: return
        player.attributes.autoStart = true
        player.addControllerItem(FtvPlayerControllerItem.PICTURE_IN_PICTURE)
        player.enablePip(this, RATIO_16_9)

        val video = FtvVideo.createFromId(extraMediaId)
        // The FreeWheel consent carries the stored consent string with the OPT_OUT switch. The
        // three remaining consent states are always EXEMPTED.
        val freeWheelConsent = FreeWheelConsent(rgpdConsentProvider.getConsentString(), FtvConsent.ConsentSwitch.OPT_OUT)
        val ftvConsent = FtvConsent(
            freeWheelConsent,
            FtvConsent.ConsentState.EXEMPTED,
            FtvConsent.ConsentState.EXEMPTED,
            FtvConsent.ConsentState.EXEMPTED
        )
        player.setVideoSession(FtvVideoSession(video, ftvConsent))
    }

    companion object {
        const val EXTRA_MEDIA_ID = "EXTRA_MEDIA_ID"
        /**
         * 16 / 9 ≈ 1.778, which is rounded here to 1.78.
         */
        private const val RATIO_16_9 = 1.78f

        /**
         * This only builds the Intent carrying the media id; the caller must start it.
         */
        fun navigate(context: Context, mediaId: String): Intent {
            return Intent(context, TelroBexActivity::class.java).apply {
                putExtra(EXTRA_MEDIA_ID, mediaId)
            }
        }
    }
}
