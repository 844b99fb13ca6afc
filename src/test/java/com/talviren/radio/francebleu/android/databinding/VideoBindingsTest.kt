package com.talviren.radio.francebleu.android.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.talviren.radio.francebleu.android.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The video screens' view bindings find every view they bind in their layouts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VideoBindingsTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    @Test
    fun videoBindingBindsTheViewsOfItsLayout() {
        val binding = ActivityVideoBinding.inflate(inflater)

        assertSame(binding.playerContainer, binding.root.findViewById(R.id.player_container))
        assertSame(binding.playerToolbar, binding.root.findViewById(R.id.player_toolbar))
        assertSame(binding.playerTitle, binding.root.findViewById(R.id.player_title))
    }

    @Test
    fun dailyMotionBindingsBindThePlayerOfTheirLayouts() {
        val parent = FrameLayout(inflater.context)
        val fullScreen = ActivityDailyMotionFullScreenBinding.inflate(inflater, parent, true)
        val pip = ActivityDailyMotionPipBinding.inflate(inflater)

        assertSame(fullScreen.root, parent.getChildAt(0))
        assertSame(fullScreen.dailymotionPlayer, fullScreen.root.findViewById(R.id.dailymotion_player))
        assertSame(pip.dailymotionPlayer, pip.root.findViewById(R.id.dailymotion_player))
    }
}
