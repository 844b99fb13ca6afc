/*
 * Lists the five kinds a ClickEvent can be tagged with.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

enum class ClickEventAnnotation {
    TOUCH,
    NAVIGATION,
    EXIT,
    SEARCH,
    DOWNLOAD,
}
