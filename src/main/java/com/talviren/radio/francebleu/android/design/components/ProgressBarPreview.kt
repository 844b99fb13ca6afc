/*
 * Previews the progress bar in the blue theme for a program whose current time falls halfway
 * through its time range.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.proprety.components.ProgressBarProperty
import com.talviren.radio.francebleu.android.design.proprety.theme.ProgressBarThemeColors

@Preview(showBackground = true)
@Composable
internal fun ProgressBarPreview() {
    // With start 0 ms, end 100,000 ms and now 50,000 ms, the current time sits exactly at the
    // midpoint of the start–end range.
    ProgressBar(
        property = ProgressBarProperty(
            startTimeMs = 0L,
            endTimeMs = 100_000L,
            nowTimeMs = 50_000L,
        ),
        theme = ProgressBarThemeColors.BLUE,
    )
}
