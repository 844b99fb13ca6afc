/*
 * Maps a web radio detail screen to a ScreenViewed that uses the screen's web radio id as content
 * id. The name, page type diffusions, content type audio and isLogTracking false are all fixed.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class WebRadioDetailScreenViewedMapper(private val screen: TrackingScreen.WebRadioDetail) : ScreenViewedMapper {
    /**
     * The content source is a fixed literal here, whereas the video mapper derives it from the
     * screen.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "webradio",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "diffusions",
                TrackingProperty.CONTENT_ID to screen.webRadioId,
                TrackingProperty.CONTENT_TYPE to "audio",
                TrackingProperty.CONTENT_SOURCE to "france_bleu",
            ),
            isLogTracking = false,
        )
}
