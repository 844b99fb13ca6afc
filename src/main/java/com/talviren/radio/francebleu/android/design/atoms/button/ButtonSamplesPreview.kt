/*
 * Shows every IciButton variant in one scrolling preview column. For each of six button types it
 * lists four entries: large, medium and icon sizing enabled, then large sizing disabled, which
 * makes 24 entries in total. Each entry is a Quadruple of type, size, content and enabled flag.
 * ButtonPreviews builds the list and passes it to ButtonListContainer, which lays the entries out
 * lazily. For each entry, ButtonListContainer calls back a lambda that draws an IciButton with a
 * click handler that does nothing.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.Quadruple
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonIconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Draws the full button catalogue. The caller's modifier is not used here; it is only passed on to
 * the LazyColumn.
 */
@Composable
fun ButtonPreviews(modifier: Modifier = Modifier) {
    // The list is built and the buttons are drawn inside IciTheme, so every button renders under
    // that theme.
    IciTheme {
        // Every entry shares this one icon, placed at the start of the label. This includes
        // entries whose sizing is icon, which still get TextAndIcon content with a text label.
        val buttonIcon = ButtonIconProperty(
            ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            IconGravity.START,
        )
        // These local aliases only shorten the entries below. Adding a new type means adding a new
        // alias here and another block of four entries.
        val primary = ButtonTypeProperty.Primary
        val secondary = ButtonTypeProperty.Secondary
        val link = ButtonTypeProperty.Link
        val linkDark = ButtonTypeProperty.LinkDark
        val icon = ButtonTypeProperty.Icon
        val navigation = ButtonTypeProperty.Nav

        // Entries are grouped by type in the order primary, secondary, link, linkDark, icon,
        // navigation. Within each group the order is large, medium, icon, then large with enabled
        // false. The label text repeats the type and size, so each row on screen can be matched to
        // its entry. For example, "Link Large Disable" is link type, large sizing, disabled.
        val buttonProperties = listOf(
            Quadruple(
                primary,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Primary Large"), buttonIcon),
                true,
            ),
            Quadruple(
                primary,
                iciButtonSizing().medium,
                ButtonContentProperty.TextAndIcon(TextProperty("Primary Medium"), buttonIcon),
                true,
            ),
            Quadruple(
                primary,
                iciButtonSizing().icon,
                ButtonContentProperty.TextAndIcon(TextProperty("Primary Icon"), buttonIcon),
                true,
            ),
            Quadruple(
                primary,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Primary Large Disable"), buttonIcon),
                false,
            ),
            Quadruple(
                secondary,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Secondary Large"), buttonIcon),
                true,
            ),
            Quadruple(
                secondary,
                iciButtonSizing().medium,
                ButtonContentProperty.TextAndIcon(TextProperty("Secondary Medium"), buttonIcon),
                true,
            ),
            Quadruple(
                secondary,
                iciButtonSizing().icon,
                ButtonContentProperty.TextAndIcon(TextProperty("Secondary Icon"), buttonIcon),
                true,
            ),
            Quadruple(
                secondary,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Secondary Large Disable"), buttonIcon),
                false,
            ),
            Quadruple(
                link,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Link Large"), buttonIcon),
                true,
            ),
            Quadruple(
                link,
                iciButtonSizing().medium,
                ButtonContentProperty.TextAndIcon(TextProperty("Link Medium"), buttonIcon),
                true,
            ),
            Quadruple(
                link,
                iciButtonSizing().icon,
                ButtonContentProperty.TextAndIcon(TextProperty("Link Icon"), buttonIcon),
                true,
            ),
            Quadruple(
                link,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Link Large Disable"), buttonIcon),
                false,
            ),
            Quadruple(
                linkDark,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("LinkDark Large"), buttonIcon),
                true,
            ),
            Quadruple(
                linkDark,
                iciButtonSizing().medium,
                ButtonContentProperty.TextAndIcon(TextProperty("LinkDark Medium"), buttonIcon),
                true,
            ),
            Quadruple(
                linkDark,
                iciButtonSizing().icon,
                ButtonContentProperty.TextAndIcon(TextProperty("LinkDark Icon"), buttonIcon),
                true,
            ),
            Quadruple(
                linkDark,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("LinkDark Large Disable"), buttonIcon),
                false,
            ),
            Quadruple(
                icon,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Icon Large"), buttonIcon),
                true,
            ),
            Quadruple(
                icon,
                iciButtonSizing().medium,
                ButtonContentProperty.TextAndIcon(TextProperty("Icon Medium"), buttonIcon),
                true,
            ),
            Quadruple(
                icon,
                iciButtonSizing().icon,
                ButtonContentProperty.TextAndIcon(TextProperty("Icon Icon"), buttonIcon),
                true,
            ),
            Quadruple(
                icon,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Icon Large Disable"), buttonIcon),
                false,
            ),
            Quadruple(
                navigation,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Navigation Large"), buttonIcon),
                true,
            ),
            Quadruple(
                navigation,
                iciButtonSizing().medium,
                ButtonContentProperty.TextAndIcon(TextProperty("Navigation Medium"), buttonIcon),
                true,
            ),
            Quadruple(
                navigation,
                iciButtonSizing().icon,
                ButtonContentProperty.TextAndIcon(TextProperty("Navigation Icon"), buttonIcon),
                true,
            ),
            Quadruple(
                navigation,
                iciButtonSizing().large,
                ButtonContentProperty.TextAndIcon(TextProperty("Navigation Large Disable"), buttonIcon),
                false,
            ),
        )

        // The trailing lambda receives the four fields of one entry and turns them into one
        // IciButton. With onClick empty, a tap shows the button's pressed state but triggers no
        // action.
        ButtonListContainer(modifier = modifier, buttonProperties = buttonProperties) { type, size, content, enabled ->
            IciButton(
                type = type,
                size = size,
                content = content,
                enabled = enabled,
                onClick = {},
            )

        }
    }
}

/**
 * The container knows nothing about IciButton. It only iterates the tuples and hands each one to
 * the content lambda, so the same layout could show a different component for the same tuples.
 */
@Composable
private fun ButtonListContainer(
    modifier: Modifier = Modifier,
    buttonProperties: List<Quadruple<ButtonTypeProperty, ButtonSize, ButtonContentProperty, Boolean>>,
    content:
    @Composable() (type: ButtonTypeProperty, size: ButtonSize, content: ButtonContentProperty, enabled: Boolean) -> Unit,
) {
    // The column centres each button horizontally and puts the one_unit dimension between
    // neighbours. The column takes its size and placement from the modifier passed down from
    // ButtonPreviews.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each Quadruple becomes one lazily composed item. No key is given, so items are
        // identified by their position in the list.
        items(buttonProperties) { buttonProperty ->
            val (buttonType, buttonSize, buttonContent, enabled) = buttonProperty
            // The destructuring just above reads the Quadruple's components by position. The names
            // must follow the order type, size, content, enabled to match the lambda's parameters;
            // because the four component types differ, a wrong order does not compile.
            content(buttonType, buttonSize, buttonContent, enabled)
        }
    }
}
