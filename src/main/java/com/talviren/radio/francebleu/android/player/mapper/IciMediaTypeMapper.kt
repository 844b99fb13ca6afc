/*
 * Translates the integer media type reported by the player into the app's IciMediaType enum.
 */
package com.talviren.radio.francebleu.android.player.mapper

import com.talviren.radio.francebleu.android.present.common.player.model.IciMediaType

class IciMediaTypeMapper {

    /**
     * Maps a raw player media type code to its [IciMediaType].
     */
    fun map(mediaType: Int): IciMediaType {
        // Codes are matched exactly; any other value, including zero or negatives, yields
        // TYPE_UNKNOWN.
        return when (mediaType) {
            16 -> IciMediaType.TYPE_LIVE
            17 -> IciMediaType.TYPE_LIVE_TIME_SHIFT
            1 -> IciMediaType.TYPE_TIME_SHIFT
            256 -> IciMediaType.TYPE_AOD
            257 -> IciMediaType.TYPE_AOD_TIME_SHIFT
            258 -> IciMediaType.TYPE_AOD_OFFLINE
            else -> IciMediaType.TYPE_UNKNOWN
        }
    }
}
