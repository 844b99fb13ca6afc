/*
 * Defines the app's text styles as top-level TextStyle values built by one helper, and exposes an
 * IciTypography through a composition local. Themed code reads that typography from MaterialTheme.
 * The shared default instance is served unless a provider supplies another value for the local.
 */
package com.talviren.radio.francebleu.android.design.theme.typographys

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Sets only family, weight, style, size and line height; every other TextStyle field keeps its
 * default.
 */
private fun style(
    size: TextUnit,
    lineHeight: TextUnit,
    weight: FontWeight,
    family: FontFamily = FontFamily.Default,
    fontStyle: FontStyle = FontStyle.Normal,
) = TextStyle(
    fontFamily = family,
    fontWeight = weight,
    fontStyle = fontStyle,
    fontSize = size,
    lineHeight = lineHeight,
)

/**
 * Sizes step xs 12, s 14, base 16, m 18, l 20, xl 24, xxl 32 sp. Line height is 4 sp more for xs,
 * 6 for s and 8 for every larger size.
 */
val xsRegularStyle = style(12.sp, 16.sp, FontWeight.Normal)
val xsMediumStyle = style(12.sp, 16.sp, FontWeight.Medium)
val xsBoldStyle = style(12.sp, 16.sp, FontWeight.Bold)
val sRegularStyle = style(14.sp, 20.sp, FontWeight.Normal)
val sMediumStyle = style(14.sp, 20.sp, FontWeight.Medium)
val sBoldStyle = style(14.sp, 20.sp, FontWeight.Bold)
val baseRegularStyle = style(16.sp, 24.sp, FontWeight.Normal)
val baseMediumStyle = style(16.sp, 24.sp, FontWeight.Medium)
val baseSemiBoldPoppinsStyle = style(16.sp, 24.sp, FontWeight.SemiBold, poppinsFont)
val baseBoldStyle = style(16.sp, 24.sp, FontWeight.Bold)
val mRegularStyle = style(18.sp, 26.sp, FontWeight.Normal)
val mRegularItalicStyle = style(18.sp, 26.sp, FontWeight.Normal, fontStyle = FontStyle.Italic)
val mSemiBoldStyle = style(18.sp, 26.sp, FontWeight.SemiBold)
val mSemiBoldPoppinsStyle = style(18.sp, 26.sp, FontWeight.SemiBold, poppinsFont)
val mBoldStyle = style(18.sp, 26.sp, FontWeight.Bold)
val lRegularStyle = style(20.sp, 28.sp, FontWeight.Normal)
val lBoldStyle = style(20.sp, 28.sp, FontWeight.Bold)
val lRegularPoppinsStyle = style(20.sp, 28.sp, FontWeight.Normal, poppinsFont)
val lMediumPoppinsStyle = style(20.sp, 28.sp, FontWeight.Medium, poppinsFont)
val lSemiBoldPoppinsStyle = style(20.sp, 28.sp, FontWeight.SemiBold, poppinsFont)
val xlRegularStyle = style(24.sp, 32.sp, FontWeight.Normal)
val xlSemiBoldStyle = style(24.sp, 32.sp, FontWeight.SemiBold)
val xlBoldStyle = style(24.sp, 32.sp, FontWeight.Bold)
val xxlRegularStyle = style(32.sp, 40.sp, FontWeight.Normal)
val xxlSemiBoldStyle = style(32.sp, 40.sp, FontWeight.SemiBold)
val xxlBoldStyle = style(32.sp, 40.sp, FontWeight.Bold)

/**
 * The default lambda runs lazily, so iciTypography declared below is initialised by then.
 */
val LocalIciTypography = compositionLocalOf { iciTypography }

val iciTypography = IciTypography()

/**
 * ReadOnlyComposable fits because the getter only reads the local. It returns the same value as
 * both functions below.
 */
val MaterialTheme.iciTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalIciTypography.current

/**
 * JvmName keeps this function's JVM signature from clashing with the getter generated for the
 * extension property above.
 */
@JvmName("getIciTypographyOfTheme")
@Composable
@ReadOnlyComposable
fun MaterialTheme.getIciTypography(): IciTypography = LocalIciTypography.current


/**
 * Also renamed: its JVM signature would otherwise match the extension property's getter, which
 * takes a MaterialTheme.
 */
@JvmName("getIciTypographyOf")
@Composable
@ReadOnlyComposable
fun getIciTypography(theme: MaterialTheme): IciTypography = theme.getIciTypography()
