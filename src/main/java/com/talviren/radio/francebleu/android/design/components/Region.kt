package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RegionProperty

/**
 * Shows only the non-current state (isCurrent = false). Checking the current look needs a second
 * preview with isCurrent = true.
 */
@Preview(showBackground = true)
@Composable
private fun RegionPreview() =
    Region(
        RegionProperty(
            title = "Auvergne-Rhône-Alpes",
            isCurrent = false,
            id = "2",
            margin = MarginHorizontalProperty.Grid,
            onClick = {},
        )
    )
