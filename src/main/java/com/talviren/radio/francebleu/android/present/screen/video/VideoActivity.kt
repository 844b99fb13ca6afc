/*
 * Generic full-screen video screen. A subclass chooses the player view type and fills in the
 * hooks. initExtras reads its arguments, videoTitle sets the header, createPlayer builds the view,
 * and initPlayer runs once that view is inside the container. Live and replay badges are switched
 * by displayLive and displayReplay. After layout, the player container is resized to 16:9. On API
 * 26 and above, finish also hands off to the subclass's picture-in-picture activity with no
 * transition animation.
 */
package com.talviren.radio.francebleu.android.present.screen.video

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import com.talviren.radio.francebleu.android.present.databinding.ActivityVideoBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

abstract class VideoActivity<Player : View> : BaseActivity() {
    private lateinit var binding: ActivityVideoBinding
    protected lateinit var player: Player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over intent extras, and the screen fails fast if neither exists. This
        // runs before inflation so videoTitle and createPlayer can rely on the extras.
        initExtras(savedInstanceState ?: intent.extras ?: throw IllegalArgumentException("Extra is null"))
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.playerTitle.setTextElseGone(videoTitle())
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        player = createPlayer()
        binding.playerContainer.addView(player)
        // initPlayer receives the view only after it has been added to the container.
        initPlayer(player)
        closeActivityPipIfExist()
    }

    override fun onResume() {
        super.onResume()
        // A new listener is added on every resume. Each one removes itself after its first layout
        // pass, so listeners do not pile up.
        binding.playerContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params = binding.playerContainer.layoutParams
                // The height is derived from the measured width with integer division, for example
                // 1080 * 9 / 16 = 607.
                params.height = binding.playerContainer.measuredWidth * 9 / 16
                binding.playerContainer.layoutParams = params
                binding.playerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    protected fun displayLive() {
        // The live and replay badges are mutually exclusive.
        binding.playerLive.visibility = View.VISIBLE
        binding.playerReplay.visibility = View.GONE
    }

    protected fun displayReplay() {
        binding.playerLive.visibility = View.GONE
        binding.playerReplay.visibility = View.VISIBLE
    }

    @TargetApi(26)
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Leaving the screen (the toolbar back arrow calls finish) opens the subclass's
            // picture-in-picture screen.
            openPipActivity()
            // Passing 0, 0 removes the transition animation so the handoff is not animated.
            overridePendingTransition(0, 0)
        }
    }

    abstract fun initExtras(bundle: Bundle)
    abstract fun videoTitle(): String
    abstract fun createPlayer(): Player
    abstract fun initPlayer(player: Player)
    abstract fun openPipActivity()
}
