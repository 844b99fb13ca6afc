/*
 * Builds fixed GestureEvent values for engagement actions. No method takes input, so each call
 * returns an event equal to the previous one. Opening actions (poll, vocal, combined) use TOUCH,
 * while sending or participating uses EXIT.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent

class EngageGestureEventMapper {

    /**
     * This name shares the "intervenir" prefix with mapToReactToLiveEvent and mapToPollEvent. All
     * three use EXIT and set no level fields, so only the name tells them apart.
     */
    fun mapToMessageEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.EXIT,
            name = "intervenir_message",
        )

    fun mapToOpenPollEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "engage_sondage",
        )

    fun mapToOpenCombinedEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "engage_sondage_vocal",
        )

    fun mapToReactToLiveEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.EXIT,
            name = "intervenir",
        )

    fun mapToPollEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.EXIT,
            name = "intervenir_sondage",
        )

    fun mapToOpenVocalEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "engage_vocal",
        )

    fun mapToParticipatePollEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.EXIT,
            name = "engage_sondage_participation",
        )

    fun mapToParticipateVocalEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.EXIT,
            name = "engage_vocal_participation",
        )
}
