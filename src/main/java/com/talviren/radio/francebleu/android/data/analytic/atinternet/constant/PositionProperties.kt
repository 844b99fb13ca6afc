/*
 * Single position label, the string "0", named NONE.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

object PositionProperties {
    const val NONE = "0"
}
