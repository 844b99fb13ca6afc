/*
 * Domain form of one highlight entry; every field is mutable except fallbackDrawable, which has no
 * default and so must always be passed.
 */
package com.talviren.radio.francebleu.android.domain.highlight.model

import java.util.Date

data class HighlightElement(
    var id: String,
    var title: String? = null,
    var body: String? = null,
    var url: String? = null,
    var startTime: Date? = null,
    var endTime: Date? = null,
    var position: Int? = 0,
    var imageMain: String? = null,
    var actuality: Actuality? = null,
    val fallbackDrawable: Int?
)
