/*
 * Styles a subtitle view from the user's system caption preferences.
 */
package fr.telrobex.player.ui.utils

import android.content.Context
import com.google.android.exoplayer2.ui.SubtitleView

/**
 * Applies the system caption settings (style and size) to the player's subtitles.
 */
object CaptionUtils {

    fun configureSubtitleView(context: Context, subtitleView: SubtitleView?) {
        // A null view is ignored, so callers may pass one that was never inflated.
        subtitleView ?: return
        subtitleView.setUserDefaultStyle()
        subtitleView.setUserDefaultTextSize()
    }
}
