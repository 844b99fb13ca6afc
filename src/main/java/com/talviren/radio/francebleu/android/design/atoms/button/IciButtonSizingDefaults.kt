/*
 * Defines the all-zero fallback size and the themed size for each button variant. Most values come
 * from dimension resources, but nav and dialog use a fixed 24.dp text padding.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Every padding and the icon height are 0.dp and the text style is TextStyle.Default. A variant
 * left at this default therefore gets no padding or icon space. It is internal, so it is visible
 * only inside this module.
 */
internal val defaultButtonSize = ButtonSize(
    contentPaddingVertical = 0.dp,
    iconHeight = 0.dp,
    contentPaddingHorizontal = 0.dp,
    textPadding = 0.dp,
    textStyle = TextStyle.Default,
)

/**
 * This must be called from composition because dimensionResource reads resources there, and each
 * call builds a new IciButtonSizing. Large and medium differ only in vertical padding: one and a
 * half units versus one unit. The icon and link variants use 0.dp icon height, and link also has
 * no content padding. The dialog horizontal padding is the sum of two units and half a unit.
 */
@Composable
fun iciButtonSizing() = IciButtonSizing(
    large = ButtonSize(
        contentPaddingVertical = dimensionResource(R.dimen.one_unit_and_half),
        iconHeight = dimensionResource(R.dimen.three_units),
        contentPaddingHorizontal = dimensionResource(R.dimen.one_unit),
        textPadding = dimensionResource(R.dimen.three_units),
        textStyle = iciTypography.baseMedium,
    ),
    medium = ButtonSize(
        contentPaddingVertical = dimensionResource(R.dimen.one_unit),
        iconHeight = dimensionResource(R.dimen.three_units),
        contentPaddingHorizontal = dimensionResource(R.dimen.one_unit),
        textPadding = dimensionResource(R.dimen.three_units),
        textStyle = iciTypography.baseMedium,
    ),
    icon = ButtonSize(
        contentPaddingVertical = dimensionResource(R.dimen.half_unit),
        iconHeight = 0.dp,
        contentPaddingHorizontal = dimensionResource(R.dimen.one_unit),
        textPadding = dimensionResource(R.dimen.three_units),
        textStyle = iciTypography.sMedium,
    ),
    link = ButtonSize(
        contentPaddingVertical = 0.dp,
        iconHeight = 0.dp,
        contentPaddingHorizontal = 0.dp,
        textPadding = dimensionResource(R.dimen.three_units),
        textStyle = iciTypography.sMedium,
    ),
    nav = ButtonSize(
        contentPaddingVertical = 0.dp,
        iconHeight = 0.dp,
        contentPaddingHorizontal = dimensionResource(R.dimen.one_unit),
        textPadding = 24.dp,
        textStyle = iciTypography.mRegular,
    ),
    dialog = ButtonSize(
        contentPaddingVertical = dimensionResource(R.dimen.two_units),
        iconHeight = dimensionResource(R.dimen.two_units),
        contentPaddingHorizontal = dimensionResource(R.dimen.two_units) + dimensionResource(R.dimen.half_unit),
        textPadding = 24.dp,
        textStyle = iciTypography.sMedium,
    ),
)
