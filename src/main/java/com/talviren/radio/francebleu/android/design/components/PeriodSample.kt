/*
 * Shows the period label with one fixed date range passed as a literal string.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Holds the sample as a var, so module code can reassign it.
 */
object PeriodSample {
    /**
     * Title is one preformatted day/month/year range string, passed as is.
     */
    @Suppress("ktlint")
    internal var content: @Composable () -> Unit = {
        Period(
            period = TextProperty(text = "Du 20/09/2023 au 31/12/2023"),
        )
    }
}
