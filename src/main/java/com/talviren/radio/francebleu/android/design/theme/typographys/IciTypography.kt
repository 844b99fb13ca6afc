/*
 * Bundles a fixed set of text styles into one immutable value, where every entry defaults to a
 * like-named top-level style, so a theme can be built with no arguments or with only chosen styles
 * replaced.
 */
package com.talviren.radio.francebleu.android.design.theme.typographys

import androidx.compose.ui.text.TextStyle

/**
 * As a data class it gets copy(), so a variant can swap one style, such as copy(baseBold = ...),
 * and keep the other 25. Equality compares all 26 styles. The generated componentN functions
 * follow the parameter order, so inserting a parameter shifts positional calls and destructuring.
 */
data class IciTypography(
    val xsRegular: TextStyle = xsRegularStyle,
    val xsMedium: TextStyle = xsMediumStyle,
    val xsBold: TextStyle = xsBoldStyle,
    val sRegular: TextStyle = sRegularStyle,
    val sMedium: TextStyle = sMediumStyle,
    val sBold: TextStyle = sBoldStyle,
    val baseRegular: TextStyle = baseRegularStyle,
    val baseMedium: TextStyle = baseMediumStyle,
    val baseSemiBoldPoppins: TextStyle = baseSemiBoldPoppinsStyle,
    val baseBold: TextStyle = baseBoldStyle,
    val mRegular: TextStyle = mRegularStyle,
    val mRegularItalic: TextStyle = mRegularItalicStyle,
    val mSemiBold: TextStyle = mSemiBoldStyle,
    val mSemiBoldPoppins: TextStyle = mSemiBoldPoppinsStyle,
    val mBold: TextStyle = mBoldStyle,
    val lRegular: TextStyle = lRegularStyle,
    val lBold: TextStyle = lBoldStyle,
    val lRegularPoppins: TextStyle = lRegularPoppinsStyle,
    val lMediumPoppins: TextStyle = lMediumPoppinsStyle,
    val lSemiBoldPoppins: TextStyle = lSemiBoldPoppinsStyle,
    val xlRegular: TextStyle = xlRegularStyle,
    val xlSemiBold: TextStyle = xlSemiBoldStyle,
    val xlBold: TextStyle = xlBoldStyle,
    val xxlRegular: TextStyle = xxlRegularStyle,
    val xxlSemiBold: TextStyle = xxlSemiBoldStyle,
    val xxlBold: TextStyle = xxlBoldStyle,
)
