/*
 * Renders one top bar action by picking the button kind from the property's variant, either an
 * icon button or a text button, each given the same modifier.
 */
package com.talviren.radio.francebleu.android.design.core.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.IciIconButton
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty

@Composable
fun IciTopAppBarButton(
    property: IciTopAppBarButtonProperty,
    modifier: Modifier = Modifier
) {
    // Only the Icon and Text variants are handled; property.button is passed on unchanged, so
    // everything except the modifier comes from that object.
    when (property) {
        is IciTopAppBarButtonProperty.Icon -> IciIconButton(
            property.button,
            modifier = modifier
        )

        is IciTopAppBarButtonProperty.Text -> IciButton(
            property.button,
            modifier = modifier
        )
    }
}
