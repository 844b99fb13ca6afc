/*
 * Builds fixed GestureEvents for taps on the "mon_trajet_quotidien" screen. All are NAVIGATION
 * clicks that differ only in elementName. The class takes no input and holds no state, so any call
 * can be made at any time.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent

class TrafficInfoGestureEventMapper {

    fun mapToCloseEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "croix",
        screenName = "mon_trajet_quotidien"
    )

    fun mapToCustomizeEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "personnaliser_mon_trajet",
        screenName = "mon_trajet_quotidien"
    )

    fun mapDetailsEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "mon_trajet",
        screenName = "mon_trajet_quotidien"
    )

    fun mapInvertEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "inverser",
        screenName = "mon_trajet_quotidien"
    )

    /**
     * Writes "voir_plus" as its own literal instead of sharing ReplayGestureEventMapper's private
     * SEE_MORE, so editing one label leaves the other unchanged.
     */
    fun mapSeeMoreEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "voir_plus",
        screenName = "mon_trajet_quotidien"
    )

}
