/*
 * Sort orders for event requests; each value is sent unchanged as the sort parameter.
 */
package com.talviren.radio.francebleu.android.data.access.bleuwebapi

enum class ReqSort(val value: String) {
    ManualUpdateDesc("-manual_update")
}
