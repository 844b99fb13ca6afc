/*
 * Kinds of tracked click, carried as a GestureEvent's annotation.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.model

enum class ClickEventAnnotation {
    TOUCH,

    NAVIGATION,

    EXIT,

    SEARCH,

    DOWNLOAD,
}
