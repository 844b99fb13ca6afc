/*
 * Click events form a sealed hierarchy, so a `when` over TrackingClick can be checked for
 * exhaustiveness. Each event's analytics type is fixed by the constructor argument its parent
 * passes, and the nested sealed groups set it once for all their members.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

/**
 * Click events sent to analytics, each tagged with its click type.
 * */
sealed class TrackingClick(val type: ClickEventAnnotation) {
    object LocalActualitiesSectionInHome : TrackingClick(ClickEventAnnotation.NAVIGATION)

    /**
     * Opening an engage item is tagged TOUCH, while participating in one is tagged EXIT.
     */
    sealed class EngageOpen : TrackingClick(ClickEventAnnotation.TOUCH) {
        object Vocal : EngageOpen()
        object Poll : EngageOpen()
        object Combined : EngageOpen()
    }

    sealed class EngageParticipate : TrackingClick(ClickEventAnnotation.EXIT) {
        object Vocal : EngageParticipate()
        object Poll : EngageParticipate()
    }

    sealed class FeedbackClick : TrackingClick(ClickEventAnnotation.EXIT) {
        /**
         * Feedback clicks are data classes that carry the station, so two events are equal only
         * when both kind and station match.
         */
        data class ReactToLive(val station: BleuStation) : FeedbackClick()
        data class Poll(val station: BleuStation) : FeedbackClick()
        data class Call(val station: BleuStation) : FeedbackClick()
        data class Message(val station: BleuStation) : FeedbackClick()
        data class Email(val station: BleuStation) : FeedbackClick()
        data class Facebook(val station: BleuStation) : FeedbackClick()
        data class Twitter(val station: BleuStation) : FeedbackClick()
    }
}
