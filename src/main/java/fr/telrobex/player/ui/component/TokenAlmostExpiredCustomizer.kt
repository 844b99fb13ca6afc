/*
 * Supplies the texts for the interruption shown when the playback token is about to expire. It
 * picks the live or the replay wording from the attached video. It always offers a button and
 * leaves the secondary text and the descriptions empty.
 */
package fr.telrobex.player.ui.component

import android.content.Context

import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.ui.R

internal class TokenAlmostExpiredCustomizer(private val context: Context, override val id: Int): InterruptionComponent.Customizer {

    /**
     * May stay null; the when blocks below then fall to the replay strings.
     */
    var video: FtvVideo? = null

    override val mainText: String
        get() {
            // The subject is a Boolean?, so only true selects the live text, while false and null
            // both select replay.
            return context.getString(
                when (video?.isLive) {
                    true -> R.string.ftv_player_token_live
                    else -> R.string.ftv_player_token_replay
                }
            )
        }

    override val mainOnlyText: String
        get() = mainText

    override val secondaryText: String
        get() = ""

    override val buttonText: String
        get() {
            return context.getString(
                when (video?.isLive) {
                    true -> R.string.ftv_player_token_live_button
                    else -> R.string.ftv_player_token_replay_button
                }
            )
        }

    override val mainDesc: String
        get() = ""

    /**
     * Mirrors mainDesc, so both are empty.
     */
    override val mainOnlyDesc: String
        get() = mainDesc

    override val secondaryDesc: String
        get() = ""

    override val buttonTextDesc: String
        get() = ""

    /**
     * The texts depend only on the video, not on the configuration, so there is nothing to rebuild
     * on a configuration change.
     */
    override fun shouldRefreshOnConfigChanged(): Boolean {
        return false
    }

    /**
     * The button is shown in every case, whether the video is live, replay or null.
     */
    override fun shouldShowButton(): Boolean {
        return true
    }
}
