/*
 * Renders one selectable department row: the department text, with matched ranges in bold,
 * followed by a checkbox, on a table-view background. The DepartmentSecondaryProperty supplies the
 * text, match ranges, checkbox state, horizontal margin and row click handler. The file-level
 * opt-in allows use of the experimental LocalMinimumInteractiveComponentEnforcement further down.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.checkbox.CheckboxProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.checkbox.Checkbox
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.DepartmentSecondaryProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun DepartmentSecondary(
    property: DepartmentSecondaryProperty,
    modifier: Modifier = Modifier,
) {
    val depListTitleStyle = MaterialTheme.iciTypography.baseRegular
    // One grid unit read from resources, used below as the row's vertical padding.
    val horSpace = dimensionResource(id = R.dimen.one_unit)

    // The background is applied before the padding, so the padded area around the text and
    // checkbox is coloured as well.
    Row(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .background(colorResource(id = R.color.token_bg_tableview))
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(horizontal = property.marginHorizontal.toDp(), vertical = horSpace)
            .clickable(onClick = property.onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Matched ranges (start, end) are rendered in bold
        val annotatedText = buildAnnotatedString {
            append(property.text.text)
            // Each match is a start index (inclusive) and an end index (exclusive) into the text;
            // for example text "Gironde" with match (0, 3) shows "Gir" in bold and "onde" in the
            // regular weight.
            property.matches.forEach { match ->
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), match.first, match.second)
            }
        }
        // The 1f weight makes the text take all the width the checkbox does not use, which pushes
        // the checkbox to the end of the row.
        Text(
            text = annotatedText,
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.token_text_primary),
            style = depListTitleStyle,
        )
        // Turning this off stops Material 3 components inside from being enlarged to the minimum
        // touch-target size, which keeps the row compact.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The checkbox takes its checked state and change callback from property.selected,
            // separately from the row's onClick.
            Checkbox(
                property = property.selected,
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun DepartmentSecondaryPreview() {
    IciTheme {
        Column {
            // With an empty matches list no bold style is added, so the preview shows plain,
            // unchecked "test" text.
            DepartmentSecondary(
                DepartmentSecondaryProperty(
                    selected = CheckboxProperty(checked = false, onCheckedChange = {}),
                    text = TextProperty("test"),
                    matches = emptyList(),
                    marginHorizontal = MarginHorizontalProperty.Grid,
                    onClick = {},

                )
            )
        }
    }
}
