/*
 * A close icon as a stored composable lambda, drawn from the close drawable and tinted with the
 * inverted icon color resource.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.talviren.radio.francebleu.android.design.R

/**
 * Stored as a val, so every caller shares this one lambda.
 */
internal val infoCloseIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = "",
        tint = colorResource(R.color.token_icon_invert),
    )
}
