/*
 * Shows a full-width, borderless text button that cuts its text to a character limit taken from
 * resources. When cut, the text ends with an ellipsis and a brand-coloured "see more" label, and a
 * tap switches to the full text followed by a "see less" label. TextSeeMore holds the expanded
 * flag and passes it to getText, which uses hasCollapsed to pick one of three layouts.
 * animateContentSize eases the height change between them, and the previews render the component
 * in day and night modes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.material3.ExperimentalMaterial3Api

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.TextSeeMoreProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun TextSeeMore(
    property: TextSeeMoreProperty,
    modifier: Modifier = Modifier,
) {
    // Text longer than this many characters is truncated while collapsed.
    val collapsedNbChars = integerResource(R.integer.author_description_line_nb_chars)
    // This is held with remember rather than rememberSaveable, so it survives recomposition but
    // goes back to collapsed after a configuration change such as rotation.
    var expanded by remember { mutableStateOf(false) }

    // Turning enforcement off stops the button being enlarged to the minimum touch size, so the
    // text keeps its own height.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // The whole block is the tap target and each tap flips expanded. The rectangle shape and
        // zero padding keep the text flush with the button edges.
        TextButton(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing,
                    ),
                ),
            onClick = { expanded = !expanded },
            shape = RectangleShape,
            contentPadding = PaddingValues(0.dp),
        ) {
            val textModifier = Modifier
                .fillMaxWidth()
                .padding(0.dp)

            // The string is rebuilt on every recomposition, so a change to expanded changes the
            // text at once.
            Text(
                text = getText(property, collapsedNbChars, expanded),
                modifier = textModifier,
                style = MaterialTheme.getIciTypography().baseMedium,
                color = colorResource(R.color.token_text_primary),
                textAlign = TextAlign.Left,
            )
        }
    }
}

@Composable
private fun getText(property: TextSeeMoreProperty, length: Int, expanded: Boolean): AnnotatedString =
    buildAnnotatedString {
        val text = property.text.text

        // Text at or under the limit is shown whole with no label, so a tap changes nothing
        // visible.
        if (!hasCollapsed(length, text)) {
            append(text)
        } else if (expanded) {
            append(text)
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.token_text_brand),
                ),
            ) {
                // The leading space separates the label from the last word of the text.
                append(
                    " ${property.seeLessText.text}",
                )
            }
        } else {
            // For example, with a limit of 100 and a 150-character text, this shows characters 0
            // to 99, then the ellipsis, then " Voir plus". hasCollapsed has already made sure the
            // text is longer than length.
            append(text.substring(0, length))
            append(stringResource(R.string.textoverflow_ellipsis))
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.token_text_brand),
                ),
            ) {
                append(
                    " ${property.seeMoreText.text}",
                )
            }
        }
    }

/**
 * The comparison is strict, so a text exactly at the limit is never truncated.
 */
private fun hasCollapsed(nbChars: Int, text: String): Boolean {
    return text.length > nbChars
}

@Preview(name = "Day Mode",
    showBackground = true,
    group = "Dark mode",
)
@Preview(
    name = "Night Mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    group = "Dark mode",
)
@Composable
fun TextSeeMorePreview() {
    IciTheme {
        // Whether this preview shows the collapsed layout depends on the generated text being
        // longer than the resource limit.
        val text = LoremIpsum(10).values.joinToString(" ")
        TextSeeMore(
            TextSeeMoreProperty(
                text = TextProperty(text),
                seeMoreText = TextProperty("Voir plus"),
                seeLessText = TextProperty("Voir moins"),

            ),
        )
    }
}
