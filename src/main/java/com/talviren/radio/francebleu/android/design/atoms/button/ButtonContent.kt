/*
 * Renders the inside of a button by dispatching on the ButtonContentProperty variant and emitting
 * text and/or icon composables with sizes, text style and padding taken from ButtonSize.
 * ButtonText replaces the text's accessibility semantics with a single description, while
 * ButtonIcon picks a drawing path by ImageProperty kind. Resource icons are tinted from the button
 * type's theme and the enabled flag; remote and Lottie images go to IciImage untinted. No
 * container is added here, so the caller's layout arranges the emitted siblings.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.theme.color.toButtonContentColor

/**
 * A Composable function that displays the content of a button based on the given properties.
 *
 * @param [ButtonSize] The ButtonSize object that defines the size and style of the button.
 * @param [ButtonContentProperty] The ButtonContentProperty object that defines the contents of the button.
 * @param [ButtonTypeProperty] The ButtonTypeProperty object that defines the type and theme of the button.
 * @param [Boolean] True if the button is enabled, false otherwise.
 */
@Suppress("LongParameterList")
@Composable
fun ButtonContent(
    buttonSize: ButtonSize,
    contentProperty: ButtonContentProperty,
    type: ButtonTypeProperty,
    isEnabled: Boolean
) {
    // Any variant other than the three handled ones renders nothing.
    when (contentProperty) {
        is ButtonContentProperty.TextAndIcon -> {
            // The icon is drawn before or after the text depending on gravity; with a gravity
            // other than START or END, only the text appears.
            if (contentProperty.icon.iconGravity == IconGravity.START) {
                ButtonIcon(
                    property = contentProperty.icon.imageProperty,
                    size = buttonSize,
                    type = type,
                    isEnabled = isEnabled,
                )
            }

            // The text is emitted between the two gravity checks, so a START icon precedes it and
            // an END icon follows it in the caller's layout.
            ButtonText(
                text = contentProperty.text.text,
                description = contentProperty.text.contentDescription,
                style = buttonSize.textStyle,
                textHorizontalPadding = buttonSize.textPadding
            )

            if (contentProperty.icon.iconGravity == IconGravity.END) {
                ButtonIcon(
                    property = contentProperty.icon.imageProperty,
                    size = buttonSize,
                    type = type,
                    isEnabled = isEnabled,
                )
            }
        }

        is ButtonContentProperty.SoloIcon -> {
            ButtonIcon(
                property = contentProperty.imageProperty,
                size = buttonSize,
                type = type,
                isEnabled = isEnabled,
            )
        }

        is ButtonContentProperty.SoloText -> {
            ButtonText(
                text = contentProperty.text.text,
                description = contentProperty.text.contentDescription,
                style = buttonSize.textStyle,
                textHorizontalPadding = buttonSize.textPadding
            )
        }

        else -> Unit
    }
}

/**
 * Wraps the text in a padded, centred Box so the horizontal padding from ButtonSize sits around
 * the label itself.
 */
@Composable
private fun ButtonText(
    text: String,
    description: String?,
    style: TextStyle,
    textHorizontalPadding: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(
                horizontal = textHorizontalPadding,
            )
            .clearAndSetSemantics {
                // Clearing the semantics hides the Text's own node, so screen readers hear one
                // label: the custom description if given, otherwise the visible text. For example,
                // a null description with text "Play" is read as "Play".
                contentDescription = description ?: text
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = style,
        )
    }
}

/**
 * Property is nullable; a null or unsupported ImageProperty falls to the else branch and draws
 * nothing.
 */
@Composable
private fun ButtonIcon(
    property: ImageProperty?,
    size: ButtonSize,
    type: ButtonTypeProperty,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Only the height from ButtonSize is applied, as both width and height, so every icon is
    // square.
    val modifierIcon = modifier
        .size(size.iconHeight)
    // Only resource icons get the theme tint, which changes with isEnabled; remote and Lottie
    // images keep their own colours and are scaled to fill the width.
    when (property) {
        is ImageProperty.Resource -> Icon(
            painter = painterResource(id = property.imageRes),
            contentDescription = property.contentDescription,
            modifier = modifierIcon,
            tint = type.theme.toButtonContentColor(isEnabled)
        )

        is ImageProperty.Remote,
        is ImageProperty.Lottie -> IciImage(
            property = property,
            modifier = modifierIcon,
            contentScale = ContentScale.FillWidth
        )

        else -> Unit
    }
}
