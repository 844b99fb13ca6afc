/*
 * Draws one cell of a sudoku grid as a square, clickable box whose accessibility tree is replaced
 * by a single description. SudokuCase picks a layout from the number list in SudokuCaseProperty.
 * Exactly one number goes to SudokuCaseSingle, which shows it large and colours it by state. Any
 * other count, including an empty list, goes to a 3x3 grid of SudokuCaseMulti slots. The three
 * previews render a single-value cell, a full candidate grid and a locked candidate grid inside
 * IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuCaseProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The cell takes its width from the caller's modifier and its height from aspectRatio(1f), so a
 * 60.dp width gives a 60.dp by 60.dp square.
 */
@Composable
fun SudokuCase(
    property: SudokuCaseProperty,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .aspectRatio(1f)
                .clickable(onClick = property.onClick)
                .clearAndSetSemantics {
                    contentDescription = property.description
                },
        contentAlignment = Alignment.Center,
    ) {
        // Any size other than one takes the candidate branch. An empty list draws nine blank
        // slots, and a list such as [1, 1] is shown as a candidate 1 in the top-left slot, not as
        // a single value.
        if (property.numbers.size != 1) {
            // Candidate digits shown as a 3x3 grid, each digit in its own slot
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each of the three rows gets weight(1f) of the column height and each slot
                // weight(1f) of the row width, so every slot takes a ninth of the cell.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Slot positions are fixed by value, so digit 1 always sits top-left and 9
                    // bottom-right whatever the order of the list. A missing digit yields an empty
                    // string so the slot still holds its place, and values outside 1..9 are never
                    // drawn.
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 1 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 2 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 3 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 4 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 5 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 6 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 7 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 8 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                    SudokuCaseMulti(
                        property.numbers.firstOrNull { it == 9 }?.toString() ?: "",
                        Modifier.weight(1f),
                    )
                }
            }
        } else {
            SudokuCaseSingle(
                property = property,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Only called when numbers has exactly one element, so first() cannot throw here. Locked is
 * checked before error, so a locked cell in error still uses the primary colour. Otherwise an
 * error uses the negative colour and a plain value the brand colour.
 */
@Composable
private fun SudokuCaseSingle(
    property: SudokuCaseProperty,
    modifier: Modifier,
) {
    Text(
        text = property.numbers.first().toString(),
        modifier = modifier,
        color =
            when {
                property.locked -> colorResource(R.color.token_text_primary)
                property.error -> colorResource(R.color.token_text_negative)
                else -> colorResource(R.color.token_text_brand)
            },
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.iciTypography.xlSemiBold,
    )
}

/**
 * Font padding is turned off so the platform does not add extra space above and below the glyph
 * inside each small slot; the colour is the same for every candidate regardless of locked or
 * error.
 */
@Composable
private fun SudokuCaseMulti(
    number: String,
    modifier: Modifier,
) {
    Text(
        text = number,
        modifier = modifier,
        color = colorResource(R.color.token_text_primary),
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.iciTypography.xsRegular.let {
                it.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            },
    )
}

/**
 * listOf(1) routes to SudokuCaseSingle and shows the brand colour, since neither locked nor error
 * is set.
 */
@Preview
@Composable
fun SudokuGridCaseCompletePreview() {
    IciTheme {
        SudokuCase(
            property =
                SudokuCaseProperty(
                    listOf(1),
                    description = "",
                    locked = false,
                    error = false,
                    selected = false,
                    onClick = {},

                ),
            modifier = Modifier.width(60.dp),
        )
    }
}

/**
 * All nine candidates fill every slot of the 3x3 grid.
 */
@Preview
@Composable
fun SudokuGridCaseIncompletePreview() {
    IciTheme {
        SudokuCase(
            property =
                SudokuCaseProperty(
                    (1..9).toList(),
                    description = "",
                    locked = false,
                    error = false,
                    selected = false,
                    onClick = {},
                ),
            modifier = Modifier.width(60.dp),
        )
    }
}

/**
 * Locked only changes SudokuCaseSingle's colour, so with nine candidates this renders the same
 * digits and colour as the incomplete preview.
 */
@Preview
@Composable
fun SudokuGridCaseLockedPreview() {
    IciTheme {
        SudokuCase(
            property =
                SudokuCaseProperty(
                    (1..9).toList(),
                    description = "",
                    locked = true,
                    error = false,
                    selected = false,
                    onClick = {},

                ),
            modifier = Modifier.width(60.dp),
        )
    }
}
