/*
 * Renders a markdown article body that can be held to a fixed height and opened with an icon
 * button. A remembered boolean starts false. While it is false and the property is expandable, the
 * body gets a fixed height; otherwise it wraps its content. animateContentSize animates the switch
 * between the two over 300 ms. The button is shown only for expandable properties, flips the
 * boolean and takes its icon from the current state.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.common.IconUtils
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableBodyMarkdownArticleProperty

/**
 * Height the body is held to while collapsed, private to this file.
 */
private val MIN_HEIGHT = 122.dp
//
// Component
//
@Composable
fun ExpandableBodyMarkdownArticle(
    property: ExpandableBodyMarkdownArticleProperty,
    modifier: Modifier = Modifier,
) {
    // remember keeps the flag across recompositions only, so each newly composed instance starts
    // collapsed.
    val expanded = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Collapsed to a fixed height until the user expands it
        val textModifier =
            if (!expanded.value && property.expandable) {
                // Only reached when the property is expandable and not yet expanded.
                Modifier
                    .fillMaxWidth()
                    .height(MIN_HEIGHT)
            } else {
                // A non-expandable article always lands here, so it is shown at full height and
                // never collapsed.
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            }

        // animateContentSize comes after the height modifier, so the change from one modifier
        // branch to the other animates over 300 ms instead of jumping.
        BodyMarkdownArticle(
            property = property.articleBodyMarkdownProperty,
            modifier = textModifier.animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearOutSlowInEasing,
                )
            ),
        )

        // This button is the only writer of the flag, so without it the body stays in its initial
        // state.
        if (property.expandable) {
            IciButton(
                content = IconUtils.getExpandableIcon(expanded.value),
                type = ButtonTypeProperty.Icon,
                onClick = { expanded.value = !expanded.value },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.two_units)),
                size = iciButtonSizing().icon,
            )
        }
    }
}
