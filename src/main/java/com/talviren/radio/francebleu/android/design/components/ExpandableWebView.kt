/*
 * Shows a web view that can be folded to a fixed short height and unfolded to its full content
 * height, with an icon button to toggle between the two. A remembered boolean state drives both
 * the web view's height modifier and the button's icon. animateContentSize animates each height
 * change. When the property is not expandable, the view always wraps its content and no button is
 * drawn.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.common.IconUtils
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableWebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

// Height of the web view while collapsed
private val MIN_HEIGHT = 86.dp

@Composable
fun ExpandableWebView(property: ExpandableWebViewProperty, modifier: Modifier = Modifier) {
    // The expanded state starts as false, so an expandable view first appears collapsed. Because
    // it uses remember, the state is lost whenever this composable leaves the composition.
    val expanded = remember { mutableStateOf(false) }
    val modifierWidth = Modifier.fillMaxWidth()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The height is chosen on every recomposition. It is fixed at MIN_HEIGHT only when the
        // view is collapsed and expandable, and in every other case it wraps the content.
        WebView(
            property = property.webView,
            modifier = if (!expanded.value && property.expandable) {
                modifierWidth.height(MIN_HEIGHT)
            } else {
                // animateContentSize is chained after the height choice, so toggling between
                // MIN_HEIGHT and the content height animates over 300 ms with
                // LinearOutSlowInEasing instead of jumping.
                modifierWidth.wrapContentHeight()
            }.animateContentSize(
                animationSpec = tween(
                    easing = LinearOutSlowInEasing,
                    durationMillis = 300,
                ),
            ),
        )
        if (property.expandable) {
            // The icon is derived from the current expanded value, so it changes with each toggle.
            IciButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.two_units)),
                content = IconUtils.getExpandableIcon(expanded = expanded.value),
                type = ButtonTypeProperty.Icon,
                size = iciButtonSizing().icon,
                onClick = remember { { expanded.value = !expanded.value } },
            )
        }
    }
}

@Composable
@Preview("Light theme")
internal fun ExpandableWebViewPreview() {
    IciTheme {
        // The preview sets expandable to true, so it shows the collapsed web view together with
        // the toggle button.
        ExpandableWebView(
            ExpandableWebViewProperty(
                webView = WebViewProperty.Html(
                    path = null,
                    callbacks = null,
                    html = 
"<html><body bgcolor=\"__BACKGROUND_COLOR__\" color=\"__COLOR__\" leftmargin=\"0\" style=\"font-style: normal; font-variant: normal; font-weight: 500; font-stretch: normal; font-size: 16px; line-height: 24px; font-family: BentonSansLocal;\" text=\"#363636\">The preview webView data <strong>test</strong></body></html> ",
                ),
                expandable = true,
            ),
        )
    }
}
