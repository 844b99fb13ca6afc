/*
 * Shows a centred two-line victory message. The title uses the primary text colour and the
 * description the secondary one, and both are read from the text fields of SudokuVictoryProperty.
 * The column fills the available width, so the horizontal centring is measured across that whole
 * space.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuVictoryProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun SudokuVictory(property: SudokuVictoryProperty) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title has no textAlign. The column centres it as a block, but if it wraps, each line
        // keeps the default alignment.
        Text(
            text = property.title.text,
            color = colorResource(id = R.color.token_text_primary),
            style = MaterialTheme.iciTypography.mSemiBoldPoppins,
        )
        // TextAlign.Center keeps each line of a wrapped description centred, in step with the
        // column's centring of the block.
        Text(
            text = property.description.text,
            color = colorResource(id = R.color.token_text_secondary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.iciTypography.baseRegular,
        )
    }
}
