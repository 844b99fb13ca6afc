/*
 * Builds one GestureEvent for each tap on the "reglages" screen, each with a fixed elementName and
 * no input. The first four methods send TOUCH clicks and the three credits methods send NAVIGATION
 * clicks. Since all of them share one screenName, only the annotation sets the credits links apart
 * from the other settings actions.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent

class SettingsGestureEventMapper {

    fun mapToImproveEvent() = GestureEvent(
        annotation = ClickEventAnnotation.TOUCH,
        elementName = "amelioration_application",
        screenName = "reglages"
    )

    fun mapToReviewEvent() = GestureEvent(
        annotation = ClickEventAnnotation.TOUCH,
        elementName = "noter_application",
        screenName = "reglages"
    )

    fun mapToMediatorEvent() = GestureEvent(
        annotation = ClickEventAnnotation.TOUCH,
        elementName = "remarques",
        screenName = "reglages"
    )

    fun mapToNotificationEvent() = GestureEvent(
        annotation = ClickEventAnnotation.TOUCH,
        elementName = "gerez_notifications",
        screenName = "reglages"
    )

    /**
     * The annotation switches to NAVIGATION from here on, while screenName stays "reglages"
     * instead of naming a credits screen.
     */
    fun mapToCreditsLegalNoticeEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "mentions_legales",
        screenName = "reglages"
    )

    fun mapToCreditsPrivacyEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "privacy_policy",
        screenName = "reglages"
    )

    fun mapToCreditsLicensesEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "licenses",
        screenName = "reglages"
    )

}
