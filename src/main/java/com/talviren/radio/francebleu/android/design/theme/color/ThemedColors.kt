/*
 * Maps a button style variant and an enabled flag to the Compose colors for a button's content,
 * container and border. Each function branches on enabled first and then on the variant, returning
 * either a color resource token or transparent. colorResource reads resources during composition,
 * so every mapping must be called from a composable, and the colors follow the active resource
 * configuration. The rounded style has only content and container mappings. A preview at the end
 * renders the shared button previews.
 */
package com.talviren.radio.francebleu.android.design.theme.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.ButtonPreviews
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty

/**
 * Each when is an expression with no else branch, so it must cover every variant; adding a variant
 * to ButtonThemeProperty stops this file compiling until all six functions handle it.
 */
@Composable
fun ButtonThemeProperty.toButtonContentColor(enabled: Boolean): Color {
    return if (enabled) {
        when (this) {
            is ButtonThemeProperty.Primary -> colorResource(R.color.token_text_invert)
            is ButtonThemeProperty.Secondary -> colorResource(R.color.token_text_brand)
            is ButtonThemeProperty.Link -> colorResource(R.color.token_text_primary)
            is ButtonThemeProperty.LinkDark -> colorResource(R.color.token_text_primary_to_primary)
            is ButtonThemeProperty.Icon -> colorResource(R.color.token_icon_secondary)
            is ButtonThemeProperty.Nav -> colorResource(R.color.token_text_brand)
        }
    } else {
        // Icon returns token_icon_secondary here, the same as when enabled, so a disabled icon
        // button's glyph does not change color. Every other variant switches to
        // token_text_inactive.
        when (this) {
            is ButtonThemeProperty.Primary -> colorResource(R.color.token_text_inactive)
            is ButtonThemeProperty.Secondary -> colorResource(R.color.token_text_inactive)
            is ButtonThemeProperty.Link -> colorResource(R.color.token_text_inactive)
            is ButtonThemeProperty.LinkDark -> colorResource(R.color.token_text_inactive)
            is ButtonThemeProperty.Icon -> colorResource(R.color.token_icon_secondary)
            is ButtonThemeProperty.Nav -> colorResource(R.color.token_text_inactive)
        }
    }
}

/**
 * Link, LinkDark and Nav stay transparent in both states. Secondary keeps token_bg_primary in both
 * states, so only its border and text show that it is disabled.
 */
@Composable
fun ButtonThemeProperty.toButtonContainerColor(enabled: Boolean): Color {
    return if (enabled) {
        when (this) {
            is ButtonThemeProperty.Primary -> colorResource(R.color.token_bg_brand_primary)
            is ButtonThemeProperty.Secondary -> colorResource(R.color.token_bg_primary)
            is ButtonThemeProperty.Link -> Color.Transparent
            is ButtonThemeProperty.LinkDark -> Color.Transparent
            is ButtonThemeProperty.Icon -> colorResource(R.color.token_bg_secondary)
            is ButtonThemeProperty.Nav -> Color.Transparent
        }
    } else {
        // Icon drops from token_bg_secondary to transparent when disabled, while Primary swaps its
        // brand fill for token_bg_inactive.
        when (this) {
            is ButtonThemeProperty.Primary -> colorResource(R.color.token_bg_inactive)
            is ButtonThemeProperty.Secondary -> colorResource(R.color.token_bg_primary)
            is ButtonThemeProperty.Link -> Color.Transparent
            is ButtonThemeProperty.LinkDark -> Color.Transparent
            is ButtonThemeProperty.Icon -> Color.Transparent
            is ButtonThemeProperty.Nav -> Color.Transparent
        }
    }
}

/**
 * Secondary is the only variant with a visible border: token_bg_brand_primary when enabled and
 * token_bg_inactive when disabled. Every other variant gets transparent in both states.
 */
@Composable
fun ButtonThemeProperty.toButtonBorderColor(enabled: Boolean): Color {
    return if (enabled) {
        when (this) {
            is ButtonThemeProperty.Primary -> Color.Transparent
            is ButtonThemeProperty.Secondary -> colorResource(R.color.token_bg_brand_primary)
            is ButtonThemeProperty.Link -> Color.Transparent
            is ButtonThemeProperty.LinkDark -> Color.Transparent
            is ButtonThemeProperty.Icon -> Color.Transparent
            is ButtonThemeProperty.Nav -> Color.Transparent
        }
    } else {
        when (this) {
            is ButtonThemeProperty.Primary -> Color.Transparent
            is ButtonThemeProperty.Secondary -> colorResource(R.color.token_bg_inactive)
            is ButtonThemeProperty.Link -> Color.Transparent
            is ButtonThemeProperty.LinkDark -> Color.Transparent
            is ButtonThemeProperty.Icon -> Color.Transparent
            is ButtonThemeProperty.Nav -> Color.Transparent
        }
    }
}

@Composable
fun RoundedButtonThemeProperty.toButtonContentColor(enabled: Boolean): Color {
    return if (enabled) {
        when (this) {
            is RoundedButtonThemeProperty.Primary -> colorResource(R.color.token_icon_invert)
            is RoundedButtonThemeProperty.Secondary -> colorResource(R.color.token_icon_brand)
        }
    } else {
        // Both disabled variants use token_icon_invert. A disabled Secondary therefore loses its
        // brand icon color and matches Primary.
        when (this) {
            is RoundedButtonThemeProperty.Primary -> colorResource(R.color.token_icon_invert)
            is RoundedButtonThemeProperty.Secondary -> colorResource(R.color.token_icon_invert)
        }
    }
}

@Composable
fun RoundedButtonThemeProperty.toButtonContainerColor(enabled: Boolean): Color {
    return if (enabled) {
        when (this) {
            is RoundedButtonThemeProperty.Primary -> colorResource(R.color.token_bg_brand_primary)
            is RoundedButtonThemeProperty.Secondary -> colorResource(R.color.token_bg_primary)
        }
    } else {
        // Both variants share token_bg_inactive when disabled, so a disabled Primary and a
        // disabled Secondary render with the same fill.
        when (this) {
            is RoundedButtonThemeProperty.Primary -> colorResource(R.color.token_bg_inactive)
            is RoundedButtonThemeProperty.Secondary -> colorResource(R.color.token_bg_inactive)
        }
    }
}

/**
 * This preview only delegates to ButtonPreviews and lets the IDE render those button samples
 * alongside this color mapping.
 */
@Preview
@Composable
private fun ButtonSamplePreview() {
    ButtonPreviews()
}
