/*
 * Turns a domain Alert into the AlertProperty that a design component renders. The title and
 * message are copied as text, the button label comes from the injected home-live strings, and the
 * caller's click handler is passed through unchanged.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.AlertProperty
import com.talviren.radio.francebleu.android.domain.alert.model.Alert
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class AlertPropertyMapper(
    private val homeLiveStrings: StringResources.HomeLiveStrings,
) {
    /**
     * Each call builds a new property. The button text does not depend on the alert, so every
     * alert gets the same see-more label.
     */
    fun map(
        alert: Alert,
        onAlertClick: () -> Unit,
    ) =
        AlertProperty(
            title = TextProperty(alert.title),
            message = TextProperty(alert.message),
            button = TextProperty(homeLiveStrings.homeAlertSeeMore),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onAlertClick = onAlertClick,
        )
}
