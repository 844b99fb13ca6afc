/*
 * Groups the app's corner shapes into one immutable value, with a rounded-corner default for every
 * field, so callers can override single entries through the constructor or copy.
 */
package com.talviren.radio.francebleu.android.design.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * topExtraLarge rounds only the two top corners, leaving the bottom corners square.
 */
data class IciShape(
    val button: CornerBasedShape = RoundedCornerShape(6.dp),
    val card: CornerBasedShape = RoundedCornerShape(12.dp),
    val small: CornerBasedShape = RoundedCornerShape(2.dp),
    val medium: CornerBasedShape = RoundedCornerShape(6.dp),
    val large: CornerBasedShape = RoundedCornerShape(8.dp),
    val topExtraLarge: CornerBasedShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
)
