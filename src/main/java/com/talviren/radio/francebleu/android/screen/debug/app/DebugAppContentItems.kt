/*
 * Provides a reusable lazy-list item: a composable lambda with a LazyItemScope receiver that shows
 * a fixed restart warning. The text sits on the warning background colour, is padded by one design
 * unit and uses the lRegular style of iciTypography.
 */
package com.talviren.radio.francebleu.android.screen.debug.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The item is a lambda value rather than a function, so it can be passed as item content in a lazy
 * list without being wrapped.
 */
internal object DebugAppContentItems {
    /**
     * Warning item telling that the application must be restarted for changes to apply.
     */
    val restartWarning: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "It's necessary to completely restart the application for changes take effect.",
            modifier = Modifier
                .background(colorResource(R.color.token_bg_warning))
                .padding(dimensionResource(R.dimen.one_unit)),
            color = colorResource(R.color.token_text_primary),
            style = MaterialTheme.iciTypography.lRegular
        )
    }
}
