package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Represent a button.
 * @param content Content carried by the button.
 * @param onClick Action to do on button click.
 * @param type The type of the button.
 * @param size Size of the button.
 * @param enabled True if the button is enabled, false otherwise.
 */
data class ButtonProperty(
    val content: ButtonContentProperty,
    val onClick: () -> Unit,
    val type: ButtonTypeProperty,
    val size: ButtonSizeProperty,
    val enabled: Boolean
) : Property
