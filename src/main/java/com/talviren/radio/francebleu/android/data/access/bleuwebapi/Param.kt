/*
 * Query parameter names used by BleuService's annotations; CURRENT_TIME carries the caller's
 * currentTime value.
 */
package com.talviren.radio.francebleu.android.data.access.bleuwebapi

object Param {
    const val REGION = "region"
    const val CURRENT_TIME = "manual_update[lte]"
    const val SORT = "sort"
    const val PRESET = "preset"
    const val INCLUDE = "include"
}
