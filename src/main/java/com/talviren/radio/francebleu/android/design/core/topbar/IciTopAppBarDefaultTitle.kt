/*
 * Provides a shared composable title that draws the colour logo drawable with a null content
 * description, so accessibility services give it no label.
 */
package com.talviren.radio.francebleu.android.design.core.topbar

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.talviren.radio.francebleu.android.design.R

internal val iciTopAppBarDefaultTitle: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.home_ici_logo_color),
        contentDescription = null
    )
}
