/*
 * Shared screen that plays one video with a title, a live or replay badge and a player view
 * supplied by the subclass. onCreate first takes the screen's arguments from the saved state, or
 * else from the launch intent, and hands them to initExtras. It then inflates the layout and asks
 * the subclass to create the player, adds the player to the container and initializes it. On each
 * resume the container is resized to a 16:9 box. On API 26+, finishing the screen also calls
 * openPipActivity.
 */
package com.talviren.radio.francebleu.android.screen.video

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.databinding.ActivityVideoBinding
import com.talviren.radio.francebleu.android.design.extension.setTextElseGone
import com.talviren.radio.francebleu.android.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.util.extension.overridePendingTransitionClose

@Suppress("TooManyFunctions")
abstract class VideoActivity<Player : View> : BaseActivity() {

    protected lateinit var player: Player
    private lateinit var binding: ActivityVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state takes precedence over the launch intent, so a recreated screen keeps its
        // arguments. If neither exists, onCreate throws and the screen cannot start.
        val extras = savedInstanceState
            ?: intent.extras
            ?: throw IllegalArgumentException("Extra is null")
        // initExtras runs before videoTitle and createPlayer, so those can rely on whatever state
        // it sets.
        initExtras(extras)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.playerTitle.setTextElseGone(videoTitle())
        binding.playerToolbar.setNavigationOnClickListener {
            finish()
        }
        player = createPlayer()
        binding.playerContainer.addView(player)
        // initPlayer is called only after the player view has been added to the container.
        initPlayer(player)
        closeActivityPipIfExist()
    }

    override fun onResume() {
        super.onResume()
        trackingPage()
        binding.playerContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The height is the measured width times 9/16. For example, 1080 px wide gives 607
                // px, because 607.5 is truncated. The listener removes itself after the first
                // layout pass, so it runs once per resume.
                val videoHeight = (binding.playerContainer.measuredWidth * RATIO_16_9).toInt()
                val video = binding.playerContainer.layoutParams
                video.height = videoHeight
                binding.playerContainer.layoutParams = video
                binding.playerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    abstract fun openPipActivity()

    abstract fun videoTitle(): String?

    abstract fun initExtras(savedInstanceState: Bundle)

    abstract fun trackingPage()

    abstract fun createPlayer(): Player

    abstract fun initPlayer(player: Player)

    protected fun displayLive() {
        binding.playerLive.text = getString(R.string.direct_video)
        binding.playerLive.visibility = View.VISIBLE
    }

    protected fun displayReplay() {
        binding.playerLive.text = getString(R.string.replay_video)
        binding.playerLive.visibility = View.VISIBLE
    }

    override fun finish() {
        super.finish()
        // On API 26+ the closing screen calls openPipActivity and passes 0, 0 to
        // overridePendingTransitionClose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            openPipActivity()
            overridePendingTransitionClose(0, 0)
        }
    }

    companion object {
        private const val RATIO_16_9 = 9f / 16
    }
}
