/*
 * Declares multipreview annotations: putting one on a composable makes the IDE render it once for
 * each @Preview it carries, each with a background. Four give the same phone and tablet pair, ten
 * give the same day and night pair, and the rest cover dark only, larger text and two locales.
 */
package com.talviren.radio.francebleu.android.design.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview sets the previews of this package are annotated with; they only matter to the IDE.
 */

@Preview(name = "Phone", device = "spec:width=411dp,height=891dp", showBackground = true)
@Preview(name = "Tablet", device = "spec:width=1280dp,height=800dp,dpi=240", showBackground = true)
annotation class DevicePreview

/**
 * Same two devices as DevicePreview; only the tablet spec sets a density, 240 dpi, while the phone
 * spec takes the default.
 */
@Preview(name = "Phone", device = "spec:width=411dp,height=891dp", showBackground = true)
@Preview(name = "Tablet", device = "spec:width=1280dp,height=800dp,dpi=240", showBackground = true)
annotation class DevicePreviews

/**
 * Same phone and tablet pair again.
 */
@Preview(name = "Phone", device = "spec:width=411dp,height=891dp", showBackground = true)
@Preview(name = "Tablet", device = "spec:width=1280dp,height=800dp,dpi=240", showBackground = true)
annotation class DevicesPreviews

/**
 * Same phone and tablet pair as the three before it.
 */
@Preview(name = "Phone", device = "spec:width=411dp,height=891dp", showBackground = true)
@Preview(name = "Tablet", device = "spec:width=1280dp,height=800dp,dpi=240", showBackground = true)
annotation class ScreenPreviews

/**
 * uiMode night no and yes select the matching resource qualifiers, so resources with a night
 * qualifier are used only in the Night render.
 */
@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class ExtendedPreview

/**
 * Same day and night pair, repeated by the eight classes after it and by Previews.
 */
@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class FranceBleuPreview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class IciPreview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class LightDarkPreview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class PreviewIciComponent

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class PreviewLightDarkMode

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class PreviewThemes

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class ThemePreviews

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class UiModePreviews

/**
 * A Night render alone, with no Day render beside it.
 */
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class PrevisualisationDark

/**
 * fontScale 1.5 renders sp text 50% larger, so 16 sp text shows at the size of 24 sp.
 */
@Preview(name = "Default font", showBackground = true)
@Preview(name = "Large font", fontScale = 1.5f, showBackground = true)
annotation class TextModePreviews

/**
 * The ar locale makes the preview lay out right to left, mirroring start and end, while fr stays
 * left to right.
 */
@Preview(name = "Left to right", locale = "fr", showBackground = true)
@Preview(name = "Right to left", locale = "ar", showBackground = true)
annotation class LayoutDirectionPreviews

/**
 * Another copy of the day and night pair.
 */
@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class Previews
