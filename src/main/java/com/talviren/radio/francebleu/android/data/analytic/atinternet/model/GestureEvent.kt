package com.talviren.radio.francebleu.android.data.analytic.atinternet.model

/**
 * A tracked click, with its kind, its name and up to three optional chapter levels.
 */
data class GestureEvent(
    val annotation: ClickEventAnnotation,
    val name: String,
    val chapter1: String? = null,
    val chapter2: String? = null,
    val chapter3: String? = null,
)
