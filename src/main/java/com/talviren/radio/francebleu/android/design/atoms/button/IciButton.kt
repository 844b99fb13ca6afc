@file:OptIn(ExperimentalMaterial3Api::class)

package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.mapper.ButtonSizePropertyMapper
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonStyleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonStyleProperty.BLANKED
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonStyleProperty.FILLED
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonStyleProperty.OUTLINED
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.theme.color.toButtonBorderColor
import com.talviren.radio.francebleu.android.design.theme.color.toButtonContainerColor
import com.talviren.radio.francebleu.android.design.theme.color.toButtonContentColor
import com.talviren.radio.francebleu.android.design.theme.iciShape

@Composable
fun IciButton(property: ButtonProperty, modifier: Modifier = Modifier) {
    // A new mapper turns the property's size into a ButtonSize on every composition.
    IciButton(
        modifier = modifier,
        type = property.type,
        content = property.content,
        size = ButtonSizePropertyMapper().map(property.size),
        enabled = property.enabled,
        onClick = property.onClick
    )
}

/**
 * @param content : Represent the text of the button. There is also an optional leading and trailing icon or avatar.
 * @param type : Define style of the button.
 * @param onClick : callback for clic event.
 * @param modifier : Modify the button.
 * @param size : Size of the button.
 * @param enabled : set to `true` if the button is clickable.
 *
 * @see ButtonProperty for usage.
 */
@Composable
fun IciButton(
    content: ButtonContentProperty,
    type: ButtonTypeProperty,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = iciButtonSizing().large,
    enabled: Boolean = true
) {
    // This overload defaults to the large size, while the slot-based overload defaults to medium.
    // The size is passed down explicitly so the content and the frame use the same one.
    IciButton(
        modifier = modifier,
        size = size,
        enabled = enabled,
        type = type,
        onClick = onClick,
    ) {
        ButtonContent(buttonSize = size, contentProperty = content, type = type, isEnabled = enabled)
    }
}


/**
 * @param onClick : callback for clic event.
 * @param modifier : Modify the button.
 * @param enabled : set to `true` if the button is clickable.
 * @param size : Size of the button.
 * @param type : Define style and theme of the button.
 * @param content : Content of the button, laid out in a row.
 *
 * @see ButtonProperty for usage.
 */
@Composable
fun IciButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = iciButtonSizing().medium,
    type: ButtonTypeProperty,
    content: @Composable RowScope.() -> Unit
) {
    // The theme decides the three colors, each depending on enabled. The style decides only the
    // border and the padding.
    val theme = type.theme
    val style = type.style
    val containerColor = theme.toButtonContainerColor(enabled)
    val contentColor = theme.toButtonContentColor(enabled)
    val borderColor = theme.toButtonBorderColor(enabled)

    IciBaseButton(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        borderColor = borderColor,
        buttonSize = size,
        buttonStyle = style,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@Composable
private fun IciBaseButton(
    containerColor: Color,
    contentColor: Color,
    buttonSize: ButtonSize,
    buttonStyle: ButtonStyleProperty,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    borderColor: Color? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Turning off minimum touch-target enforcement keeps Material from padding the button out to
    // its minimum interactive size, so its height comes only from the size's paddings and text
    // style. The content color is provided here, before the Surface, so the Surface and the border
    // fallback below both read it.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
        LocalContentColor provides contentColor
    ) {
        // The size's text style becomes the default for any text inside the content slot.
        ProvideTextStyle(buttonSize.textStyle) {
            // The caller's modifier comes before clickable, so any padding it adds lies outside
            // the click area. When enabled is false, clicks are ignored but the button stays
            // visible with its disabled colors. When borderColor is null, the border uses the
            // content color.
            Surface(
                modifier = modifier
                    .wrapContentHeight()
                    .clickable(
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onClick
                    ),
                shape = MaterialTheme.iciShape.button,
                color = containerColor,
                contentColor = LocalContentColor.current,
                border = getBorderFromStyle(buttonStyle, borderColor ?: LocalContentColor.current),
                tonalElevation = 0.dp,
                shadowElevation = 0.dp
            ) {
                // BLANKED buttons get no inner padding, and no border either, so their content
                // sits flush with the surface edge.
                val padding = if (buttonStyle == BLANKED) {
                    Modifier
                } else {
                    Modifier.padding(
                        PaddingValues(
                            horizontal = buttonSize.contentPaddingHorizontal,
                            vertical = buttonSize.contentPaddingVertical
                        )
                    )
                }
                Row(
                    modifier = padding,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }
    }
}

/**
 * Border strokes are always 2dp wide, whatever the button size.
 */
private fun setBorder(color: Color): BorderStroke = BorderStroke(2.dp, color)

/**
 * Get button border from ButtonStyle.
 *
 * @param property : Style of the button.
 * @param color : color of the border.
 *
 * @see ButtonStyleProperty
 */
private fun getBorderFromStyle(
    property: ButtonStyleProperty,
    color: Color
): BorderStroke? =
    when (property) {
        // Only OUTLINED draws a stroke. FILLED relies on its container color, and BLANKED shows
        // neither.
        FILLED, BLANKED -> null
        OUTLINED -> setBorder(color)
    }

@Suppress("MagicNumber")
@Preview("Button")
@Composable
private fun ButtonSamplePreview() {
    ButtonPreviews()
}
