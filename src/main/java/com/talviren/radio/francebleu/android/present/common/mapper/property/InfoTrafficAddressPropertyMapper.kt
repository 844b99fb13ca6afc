/*
 * Builds the traffic origin/destination card. The formatter turns both addresses of a Traffic into
 * text. That text fills the card's two lines and also the card's accessibility description. The
 * two click callbacks are stored in the property without being called.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficAddressProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Traffic
import com.talviren.radio.francebleu.android.present.common.formatter.AddressFormatter
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Implémentation du [InfoTrafficAddressProperty].
 */
class InfoTrafficAddressPropertyMapper(
    private val addressFormatter: AddressFormatter,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
) {

    /**
     * Mapper les données pour l'[InfoTrafficAddressProperty]
     */
    fun map(
        traffic: Traffic,
        onInvertAddressClick: () -> Unit,
        onAddressChangeClick: () -> Unit,
    ): InfoTrafficAddressProperty {

        // The formatted origin and destination are kept so they can be inserted into the card's
        // accessibility string below.
        val addressOrigin = addressFormatter.format(traffic.origin)
        val addressDestination = addressFormatter.format(traffic.destination)

        // onInvertClick and onCardClick keep the caller's lambdas. A tap on the card triggers
        // onAddressChangeClick. The card description is built from both formatted addresses, so a
        // screen reader hears the route as well as the action.
        return InfoTrafficAddressProperty(
            origin = TextProperty(
                text = addressFormatter.format(traffic.origin)
            ),
            destination = TextProperty(
                text = addressFormatter.format(traffic.destination)
            ),
            onInvertClick = onInvertAddressClick,
            onCardClick = onAddressChangeClick,
            invertButtonContentDescription = accessibilityStrings.accessibilityDetailsInvertAddresses,
            cardContentDescription = accessibilityStrings
                .accessibilityDetailsTrafficButton(addressOrigin, addressDestination),
        )
    }
}
