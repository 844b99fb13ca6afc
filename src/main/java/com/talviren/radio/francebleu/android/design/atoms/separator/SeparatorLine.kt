/*
 * Draws a hairline divider: a Spacer 0.5 dp tall, stretched to the available width and filled with
 * the shimmer background color, plus a preview wrapped in IciTheme.
 */
package com.talviren.radio.francebleu.android.design.atoms.separator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Presents a separator line.
 *
 * @param modifier the modifier of the component
 */
@Composable
fun SeparatorLine(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so the height, width and background are
    // appended after anything it already sets.
    Spacer(
        modifier
            .height(0.5.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.token_bg_shimmer)),
    )
}

@Preview(showBackground = false)
@Composable
fun SeparatorLinePreview() {
    IciTheme {
        SeparatorLine()
    }
}
