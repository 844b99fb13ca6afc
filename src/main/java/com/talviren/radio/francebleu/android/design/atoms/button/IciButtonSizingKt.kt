package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * All-zero fallback used for every IciButtonSizing default. It holds no resource lookups, so it
 * can be built outside composition.
 */
internal val defaultButtonSize = ButtonSize(
    paddingVertical = 0.dp,
    height = 0.dp,
    paddingHorizontal = 0.dp,
    textStart = 0.dp,
    typography = TextStyle.Default,
)

/**
 * Must run inside composition because dimensionResource reads the current resources. Each call
 * builds a new instance. In nav and dialog, textStart is a literal 24.dp, so it ignores dimension
 * resource qualifiers. Dialog horizontal padding is the Dp sum of two_units and half_unit.
 */
@Composable
fun iciButtonSizing() = IciButtonSizing(
    large = ButtonSize(
        paddingVertical = dimensionResource(R.dimen.one_unit_and_half),
        height = dimensionResource(R.dimen.three_units),
        paddingHorizontal = dimensionResource(R.dimen.one_unit),
        textStart = dimensionResource(R.dimen.three_units),
        typography = iciTypography.baseMedium,
    ),
    medium = ButtonSize(
        paddingVertical = dimensionResource(R.dimen.one_unit),
        height = dimensionResource(R.dimen.three_units),
        paddingHorizontal = dimensionResource(R.dimen.one_unit),
        textStart = dimensionResource(R.dimen.three_units),
        typography = iciTypography.baseMedium,
    ),
    icon = ButtonSize(
        paddingVertical = dimensionResource(R.dimen.half_unit),
        height = 0.dp,
        paddingHorizontal = dimensionResource(R.dimen.one_unit),
        textStart = dimensionResource(R.dimen.three_units),
        typography = iciTypography.sMedium,
    ),
    link = ButtonSize(
        paddingVertical = 0.dp,
        height = 0.dp,
        paddingHorizontal = 0.dp,
        textStart = dimensionResource(R.dimen.three_units),
        typography = iciTypography.sMedium,
    ),
    nav = ButtonSize(
        paddingVertical = 0.dp,
        height = 0.dp,
        paddingHorizontal = dimensionResource(R.dimen.one_unit),
        textStart = 24.dp,
        typography = iciTypography.mRegular,
    ),
    dialog = ButtonSize(
        paddingVertical = dimensionResource(R.dimen.two_units),
        height = dimensionResource(R.dimen.two_units),
        paddingHorizontal = dimensionResource(R.dimen.two_units) + dimensionResource(R.dimen.half_unit),
        textStart = 24.dp,
        typography = iciTypography.sMedium,
    ),
)
