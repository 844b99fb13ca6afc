/*
 * Lets top bar slots hold either an icon button or a text button as one sealed type, so a when
 * over it can be exhaustive.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.top

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty

sealed interface IciTopAppBarButtonProperty {
    data class Icon(
        val button: IconButtonProperty,
    ) : IciTopAppBarButtonProperty

    data class Text(
        val button: ButtonProperty,
    ) : IciTopAppBarButtonProperty
}
