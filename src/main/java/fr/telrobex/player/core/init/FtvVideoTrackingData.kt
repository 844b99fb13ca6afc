package fr.telrobex.player.core.init

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these properties; all are nullable, so any may be
 * absent.
 */
@Parcelize
/**
 * Additional data in order to track user when watching a video
 */
data class FtvVideoTrackingData(
    /**
     * Name of the program
     */
    val programName: String?,

    /**
     * Title of the video
     */
    val videoTitle: String?,

    /**
     * Season number of current video
     */
    val season: Int?,

    /**
     * Name of the tunnel
     */
    val tunnelPlace: String?,

    /**
     * Page place
     */
    val pageProvenance: String?,

    /**
     * Zone place
     */
    val zoneProvenance: String?,

    /**
     * Vignette position
     */
    val positionVignette: String?,

    /**
     * Offer video id
     */
    val idVideoOffre: String?

) : Parcelable
