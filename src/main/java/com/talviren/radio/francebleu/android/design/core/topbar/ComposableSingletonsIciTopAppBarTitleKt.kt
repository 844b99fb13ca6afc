/*
 * Holds a fixed composable lambda that renders IciTopAppBarTitle with a sample title text and a
 * drawable logo, passing null as the modifier.
 */
package com.talviren.radio.francebleu.android.design.core.topbar

import androidx.compose.runtime.Composable

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * The logo is a resource ImageProperty whose second argument is given as null.
 */
internal val iciTopAppBarTitleSample: @Composable () -> Unit = {
    IciTopAppBarTitle(
        titleLabel = TextProperty(text = "Camille Dupré met les points sur les i"),
        modifier = null,
        logo = ImageProperty.Resource(R.drawable.ic_f3_section, null)
    )
}
