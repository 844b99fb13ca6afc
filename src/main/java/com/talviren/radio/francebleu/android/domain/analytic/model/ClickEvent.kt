/*
 * Holds one analytics click: its kind, a name and up to three optional chapters.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

data class ClickEvent(
    val type: ClickEventAnnotation,
    val name: String,
    val chapter1: String? = null,
    val chapter2: String? = null,
    val chapter3: String? = null,
)
