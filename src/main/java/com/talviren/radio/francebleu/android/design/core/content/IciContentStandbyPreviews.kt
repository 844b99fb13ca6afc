/*
 * Previews the standby content with fixed sample values: an icon, a title and subtitle, an hours
 * and minutes time picker, and a start button.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentStandbyProperty
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerNumberProperty
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerProperty

@IciPreviews
@Composable
private fun standbyPreview() {
    // Hours gets startValue 0 and maxValue 0, so its picker is given no span above its start,
    // while minutes runs from startValue 0 to maxValue 60. Whether 60 itself can be picked depends
    // on how the picker treats maxValue. Both trailing lambdas and the button's onClick are empty.
    // titleVisibility is true, so the title is requested to show. The button is a large, enabled
    // Primary button with SoloText content.
    IciContentStandby(
        property = IciContentStandbyProperty(
            icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            title = TextProperty("Eteindre la radio"),
            subtitle = TextProperty("dans"),
            hoursTitle = TextProperty("Heures"),
            minutesTitle = TextProperty("Minutes"),
            timePicker = TimePickerProperty.Picker(
                hours = TimePickerNumberProperty(
                    startValue = 0,
                    maxValue = 0,
                ) { },
                minutes = TimePickerNumberProperty(
                    startValue = 0,
                    maxValue = 60,
                ) { },
            ),
            titleVisibility = true,
            button = ButtonProperty(
                content = ButtonContentProperty.SoloText(text = TextProperty("Démarrer")),
                onClick = { },
                type = ButtonTypeProperty.Primary,
                size = ButtonSizeProperty.LARGE,
                enabled = true,
            ),
        ),
    )
}
