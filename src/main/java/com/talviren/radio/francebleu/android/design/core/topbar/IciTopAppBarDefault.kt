/*
 * Draws the default top app bar: a shadowed Surface wrapping a centre-aligned Material 3 bar with
 * the shared logo title, the primary background colour and the property's action buttons. The
 * file-level opt-in is required because CenterAlignedTopAppBar and TopAppBarDefaults are
 * experimental Material 3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.talviren.radio.francebleu.android.design.core.topbar

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty

@Composable
fun IciTopAppBarDefault(iciTopAppBarProperty: IciTopAppBarProperty.Default, modifier: Modifier = Modifier) {
    // The shadow comes from the Surface, using the quarter_unit dimension as its elevation.
    Surface(
        shadowElevation = dimensionResource(R.dimen.quarter_unit)
    ) {
        // The title ignores the property and always shows the shared logo.
        CenterAlignedTopAppBar(
            title = iciTopAppBarDefaultTitle,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(R.color.token_bg_primary)
            ),
            actions = {
                iciTopAppBarProperty.actions?.forEach {
                    // Actions appear in list order; a null list leaves the slot empty.
                    IciTopAppBarButton(it)
                }
            },
            modifier = modifier
        )
    }
}
