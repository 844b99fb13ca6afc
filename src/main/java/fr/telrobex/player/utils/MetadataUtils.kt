package fr.telrobex.player.utils

import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre

@InternalApi
object MetadataUtils {

    /**
     * Returns the metadata information about the video.
     *    a. if the video is a live with an automatic timeshift, return the metadata from the broadcast time;
     *    b. if not, if the video is a live but not a timeshiftable one, and if the liveMetadataListener exists,
     *      return the metadata from this listener;
     *    c. if not, return the metadata in the video;
     *    d. if not, return the metadata in the gateway.
     *    e. if not, return null;
     * Empty metadata is skipped at each step.
     */
    fun getTitles(
        video: FtvVideo,
        broadcastTime: BroadcastTime?,
        listener: LiveMetadataListener?
    ): MetadataTitles? {
        // Lives with automatic timeshift take EPG titles first. An empty result falls through to
        // the later sources.
        if (video.isLive && video.infoOeuvre?.timeshiftMode == InfoOeuvre.TimeshiftMode.AUTO) {
            buildEpgTitles(broadcastTime).takeIf { it.isNotEmpty() }?.let { return it }
        }
        // The listener is consulted only for lives that cannot be timeshifted.
        if (video.isLive && !video.isTimeshiftable() && listener != null) {
            buildLiveListenerTitles(listener).takeIf { it.isNotEmpty() }?.let { return it }
        }
        // Gateway titles apply only to on-demand videos and manual-timeshift lives. Other lives
        // with empty integrator titles get null.
        return buildIntegratorTitles(video).takeIf { it.isNotEmpty() }
            ?: when {
                (video.infoOeuvre?.timeshiftMode == InfoOeuvre.TimeshiftMode.MANUAL
                        || !video.isLive) ->
                    buildGatewayTitles(video.infoOeuvre).takeIf { t -> t.isNotEmpty() }

                else -> null
            }
    }

    // Title builders

    fun buildEpgTitles(broadcastTime: BroadcastTime?) =
        MetadataTitles(
            title = broadcastTime?.title,
            additionalTitle = broadcastTime?.run {
                // A non-empty additionalTitle gets the pretitle prefix, while a null or empty one
                // falls back to editorialTitle. For example, pretitle "S1" and additionalTitle "Ep
                // 3" give "S1 - Ep 3".
                additionalTitle
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { buildEpgSubtitle(broadcastTime, it) }
                    ?: editorialTitle
            }
        )

    private fun buildEpgSubtitle(broadcastTime: BroadcastTime?, subtitle: String): String {
        val prefix = broadcastTime?.pretitle
        return if (!prefix.isNullOrEmpty()) {
            "$prefix - $subtitle"
        } else {
            subtitle
        }
    }

    private fun buildLiveListenerTitles(listener: LiveMetadataListener) = with(listener) {
        MetadataTitles(
            title = title,
            additionalTitle = additionalTitle
        )
    }

    private fun buildIntegratorTitles(video: FtvVideo): MetadataTitles = with(video) {
        MetadataTitles(
            title = title,
            additionalTitle = additionalTitle
        )
    }

    private fun buildGatewayTitles(infoOeuvre: InfoOeuvre?): MetadataTitles {
        return MetadataTitles(
            title = infoOeuvre?.title,
            additionalTitle = infoOeuvre?.additionalTitle
        )
    }
}
