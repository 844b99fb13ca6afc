package com.talviren.android.rfengage.ui.extension

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent pixels to whole pixels for this context's screen density.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
