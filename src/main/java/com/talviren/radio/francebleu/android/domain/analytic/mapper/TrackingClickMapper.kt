/*
 * Converts a domain Click into its TrackingClick counterpart, one branch per click subtype. Engage
 * clicks and the local-news section click map to values carrying no data, while each feedback
 * click is built with the given station, which is otherwise ignored.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.Click
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingClick
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

/**
 * No else branch: the when must cover every Click subtype, so adding one to Click fails
 * compilation until a mapping is added here.
 */
fun Click.toTrackingClick(station: BleuStation): TrackingClick = when (this) {
    is Click.EngageOpen.Poll -> TrackingClick.EngageOpen.Poll
    is Click.EngageOpen.Vocal -> TrackingClick.EngageOpen.Vocal
    is Click.EngageOpen.Combined -> TrackingClick.EngageOpen.Combined
    is Click.EngageParticipate.Poll -> TrackingClick.EngageParticipate.Poll
    is Click.EngageParticipate.Vocal -> TrackingClick.EngageParticipate.Vocal

    is Click.Feedback.Poll -> TrackingClick.FeedbackClick.Poll(station)
    is Click.Feedback.Call -> TrackingClick.FeedbackClick.Call(station)
    is Click.Feedback.Facebook -> TrackingClick.FeedbackClick.Facebook(station)
    is Click.Feedback.Twitter -> TrackingClick.FeedbackClick.Twitter(station)
    is Click.Feedback.Email -> TrackingClick.FeedbackClick.Email(station)
    is Click.Feedback.Message -> TrackingClick.FeedbackClick.Message(station)
    is Click.Feedback.ReactToLive -> TrackingClick.FeedbackClick.ReactToLive(station)

    is Click.LocalActualitiesSectionInHome -> TrackingClick.LocalActualitiesSectionInHome
}
