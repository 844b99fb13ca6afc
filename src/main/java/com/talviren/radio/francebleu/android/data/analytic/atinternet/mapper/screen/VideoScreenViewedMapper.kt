/*
 * Maps a video screen to a ScreenViewed that carries the screen's video id as content id and a
 * content source derived from the screen's source. The fixed fields are the name, page type
 * directs, content type audio and isLogTracking true.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.SourcePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class VideoScreenViewedMapper(private val screen: TrackingScreen.Video) : ScreenViewedMapper {

    /**
     * Created once per mapper instance and used to turn screen.source into the CONTENT_SOURCE
     * value.
     */
    private val sourcePropertiesMapper: SourcePropertiesMapper = SourcePropertiesMapper()

    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "direct_video",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "directs",
                TrackingProperty.CONTENT_ID to screen.idVideo,
                TrackingProperty.CONTENT_TYPE to "audio",
                TrackingProperty.CONTENT_SOURCE to sourcePropertiesMapper.map(screen.source),
            ),
            isLogTracking = true,
        )
}
