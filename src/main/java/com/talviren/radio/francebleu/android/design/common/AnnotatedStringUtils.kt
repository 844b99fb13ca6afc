/*
 * Turns an AnnotatedStringTextProperty into a Compose AnnotatedString: a style is picked for each
 * match first, then the whole text is appended and each style is laid over its clamped range.
 */
package com.talviren.radio.francebleu.android.design.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.color.toColor
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotateType
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty

/**
 * Stateless holder of a single composable conversion, so it can be called from any composition.
 */
object AnnotatedStringUtils {

    /**
     * The text with a style on each match: bold, the brand colour or the given colour. Match
     * bounds are clamped to the text.
     */
    @Composable
    fun map(property: AnnotatedStringTextProperty): AnnotatedString {
        // Read once per call and reused for every BrandColor match.
        val brandColor = colorResource(R.color.token_text_brand)
        // A null matches list yields plain text with no styles.
        val styles = property.matches.orEmpty().map { match ->
            val style = when (val type = match.type) {
                is AnnotateType.Bold -> SpanStyle(fontWeight = FontWeight.Bold)
                is AnnotateType.BrandColor -> SpanStyle(color = brandColor)
                is AnnotateType.Color -> SpanStyle(color = type.color.toColor())
            }
            Triple(style, match.start, match.end)
        }
        return buildAnnotatedString {
            append(property.text)
            styles.forEach { (style, start, end) ->
                val from = start.coerceIn(0, property.text.length)
                // end is clamped to at least from, so start 5 and end 2 on a 10-character text
                // become the empty range 5 to 5.
                val to = end.coerceIn(from, property.text.length)
                // Overlapping ranges each keep their style, so text can be both bold and coloured.
                addStyle(style, from, to)
            }
        }
    }
}
