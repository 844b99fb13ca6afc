/*
 * Forwards only the image inside CreditImageProperty, together with the caller's modifier, to
 * IciImage, which does all of the drawing.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.components.CreditImageProperty

@Composable
fun CreditImage(
    property: CreditImageProperty,
    modifier: Modifier = Modifier,
) {
    IciImage(property = property.image, modifier = modifier)
}
