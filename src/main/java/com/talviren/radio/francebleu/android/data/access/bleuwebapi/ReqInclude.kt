/*
 * Related resources a caller can request; each value becomes one include parameter.
 */
package com.talviren.radio.francebleu.android.data.access.bleuwebapi

enum class ReqInclude(val value: String) {
    Themes("themes"),
    SubThemes("subthemes"),
    Authors("authors"),
    Tags("tags")
}
