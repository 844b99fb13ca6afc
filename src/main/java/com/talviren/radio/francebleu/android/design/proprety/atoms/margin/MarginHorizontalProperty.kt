/*
 * Lists four horizontal margin choices as singletons, so a when over this sealed type can be
 * exhaustive.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.margin

sealed interface MarginHorizontalProperty {
    data object None : MarginHorizontalProperty
    data object Grid : MarginHorizontalProperty
    data object Page : MarginHorizontalProperty
    data object PageContent : MarginHorizontalProperty
}
