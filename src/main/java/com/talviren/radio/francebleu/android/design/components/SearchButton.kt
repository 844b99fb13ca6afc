package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchButtonProperty

/**
 * Design-time preview only; being private, nothing outside this file can call it. onClick is an
 * empty lambda, so taps do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SearchButtonPreview() = SearchButton(
    property = SearchButtonProperty(
        title = TextProperty(text = "Rechercher un département"),
        onClick = {}
    )
)
