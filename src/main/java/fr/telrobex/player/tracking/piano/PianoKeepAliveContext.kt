/*
 * Carries a video and a nullable position as a minimal FtvPlayerTrackEventContext implementation.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEventContext

internal class PianoKeepAliveContext(
    override val video: FtvVideo,
    override val position: Int?
) : FtvPlayerTrackEventContext
