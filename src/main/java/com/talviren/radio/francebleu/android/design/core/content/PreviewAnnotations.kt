/*
 * Multipreview annotations: placing one on a composable makes the IDE render one preview for each
 * @Preview it carries, either a day and night pair or a phone and tablet pair.
 */
package com.talviren.radio.francebleu.android.design.core.content

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview sets the previews of this package are annotated with; they only matter to the IDE.
 */

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class IciPreviews

/**
 * Renders the same Day and Night pair as IciPreviews, under a second name.
 */
@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class FrancebleuThemePreviews

/**
 * Device specs give the canvas in dp; only the tablet also fixes the density, at 240 dpi.
 */
@Preview(name = "Phone", device = "spec:width=411dp,height=891dp", showBackground = true)
@Preview(name = "Tablet", device = "spec:width=1280dp,height=800dp,dpi=240", showBackground = true)
annotation class FrancebleuThemePreviewDevices
