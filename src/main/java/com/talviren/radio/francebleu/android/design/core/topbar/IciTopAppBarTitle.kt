/*
 * Builds the app's top bar: a Material3 TopAppBar and optional extra content stacked in a column
 * inside a shadowed Surface, so both share one background and one shadow. A null title, back
 * action or start icon leaves that part out of the bar. Actions pass straight to the bar's end
 * slot. Extra content is drawn last, under the bar.
 */
package com.talviren.radio.francebleu.android.design.core.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * A top bar with an optional back button, an optional icon before the title, the actions at the
 * end and an optional content (chips, tabs) drawn under the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IciTopAppBarTitle(
    title: TextProperty?,
    backActionProperty: IciTopAppBarButtonProperty?,
    modifier: Modifier = Modifier,
    startIcon: ImageProperty? = null,
    actions: @Composable RowScope.() -> Unit = {},
    content: (@Composable () -> Unit)? = null,
) {
    // The caller's modifier sits on the Surface, so sizing and padding apply to the bar and the
    // content together. The quarter_unit shadow is cast under the whole block.
    Surface(
        modifier = modifier,
        shadowElevation = dimensionResource(id = R.dimen.quarter_unit)
    ) {
        // Paints token_bg_primary, the same colour the bar's container gets below. Without it, any
        // gap around the extra content would show the Surface colour instead.
        Column(
            modifier = Modifier.background(colorResource(R.color.token_bg_primary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TopAppBar is an experimental Material3 API, which is why the function opts in. Its
            // title slot holds a Row so the icon and title stay vertically centred.
            TopAppBar(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon is a three_units square with a one_unit gap before the title.
                        // With no icon, the title starts at the slot's edge.
                        startIcon?.let {
                            IciImage(
                                property = it,
                                modifier = Modifier
                                    .padding(end = dimensionResource(R.dimen.one_unit))
                                    .size(dimensionResource(R.dimen.three_units))
                            )
                        }
                        // The heading semantics let screen readers jump to the title. A title
                        // wider than the slot is cut to one line and ends with an ellipsis.
                        title?.let {
                            Text(
                                text = it.text,
                                modifier = Modifier.semantics { heading() },
                                color = colorResource(R.color.token_text_primary),
                                style = MaterialTheme.iciTypography.mSemiBoldPoppins,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                },
                navigationIcon = {
                    backActionProperty?.let { IciTopAppBarButton(it) }
                },
                actions = actions,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.token_bg_primary)
                )
            )
            // Drawn under the bar inside the same Surface and Column; null adds nothing.
            content?.invoke()
        }
    }
}
