/*
 * Builds a Material 3 alert dialog from one IciAlertDialogProperty, mapping its optional title,
 * text, button labels and callbacks onto the dialog's slots and tinting it with design-system
 * colors. Both buttons use the same dialog sizing and Nav type. The negative callback handles
 * dismissal as well as the negative button, so a tap outside or a back press runs the same code as
 * pressing that button.
 */
package com.talviren.radio.francebleu.android.design.core.alertdialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty

@Composable
fun IciAlertDialog(
    property: IciAlertDialogProperty,
    modifier: Modifier = Modifier,
) {
    // The confirm slot shows a button only when onPositive is set, and uses empty text if
    // positiveButtonText is null. The dismiss slot shows a button only when negativeButtonText is
    // set. Even without that button, onDismissRequest still calls onNegative.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = property.onNegative,
        confirmButton = {
            property.onPositive?.let { onPositive ->
                IciButton(
                    content = ButtonContentProperty.SoloText(
                        text = property.positiveButtonText ?: TextProperty("")
                    ),
                    size = iciButtonSizing().dialog,
                    type = ButtonTypeProperty.Nav,
                    onClick = onPositive,
                )
            }
        },
        dismissButton = {
            property.negativeButtonText?.let { text ->
                IciButton(
                    content = ButtonContentProperty.SoloText(text = text),
                    size = iciButtonSizing().dialog,
                    type = ButtonTypeProperty.Nav,
                    onClick = property.onNegative,
                )
            }
        },
        title = {
            property.title?.let {
                // A null title leaves the slot empty; otherwise the title takes the
                // titleContentColor given below.
                Text(text = it.text)
            }
        },
        text = {
            property.text?.let {
                // The body follows the same rule, using textContentColor.
                Text(text = it.text)
            }
        },
        containerColor = colorResource(R.color.token_bg_primary),
        iconContentColor = AlertDialogDefaults.iconContentColor,
        titleContentColor = colorResource(R.color.token_text_primary),
        textContentColor = colorResource(R.color.token_text_current),
    )
}
