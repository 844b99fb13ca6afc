/*
 * Builds fixed GestureEvent values for the news-department screens. Nothing takes input and no
 * level fields are set, so the name alone identifies each event. Showing the primary-department
 * change and adding or updating departments use TOUCH. The dismiss and continue events of that
 * change use EXIT, and their names extend the show event's name with a suffix.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent

class NewsGestureEventMapper {

    fun mapTopPrimaryChangeDismissEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.EXIT,
            name = "mes_actus_modifier_departement_principal_retour",
        )

    fun mapToPrimaryChangeContinueEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.EXIT,
            name = "mes_actus_modifier_departement_principal_continuer",
        )

    fun mapToPrimaryChangeShowEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "mes_actus_modifier_departement_principal",
        )

    fun mapToNewsAddEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "mes_actus_ajouter_departements",
        )

    fun mapTopNewsUpdateEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "mes_actus_modifier_departements",
        )
}
