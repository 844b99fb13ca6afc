package com.talviren.radio.francebleu.android.design.atoms.chips

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview sets the previews of this package are annotated with; they only matter to the IDE.
 */

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class DayNightPreview
