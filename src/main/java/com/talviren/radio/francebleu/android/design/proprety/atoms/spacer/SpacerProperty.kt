/*
 * Offers six fixed spacer sizes as singleton Property objects, each named by a count of units.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.spacer

import com.talviren.radio.francebleu.android.design.proprety.core.Property

sealed interface SpacerProperty : Property {
    data object OneUnit : SpacerProperty
    data object TwoUnits : SpacerProperty
    data object ThreeUnits : SpacerProperty
    data object FourUnits : SpacerProperty
    data object FiveUnits : SpacerProperty
    /**
     * Declared last, so the listing order is not the size order.
     */
    data object OneUnitAndHalf : SpacerProperty
}
