/*
 * Gives AdsMediaSource a new, unattached FrameLayout on the application context for each request,
 * and reports no overlay views.
 */
package com.talviren.player.playback.ad

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.AdViewProvider

class DummyAdViewProvider(private val context: Context) : AdViewProvider {
    override fun getAdViewGroup(): ViewGroup {
        return FrameLayout(context.applicationContext)
    }

    override fun getAdOverlayInfos(): MutableList<AdOverlayInfo> {
        return mutableListOf()
    }
}
