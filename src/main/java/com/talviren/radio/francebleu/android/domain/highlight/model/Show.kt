/*
 * Mutable show record typed as Actuality; only its id is required.
 */
package com.talviren.radio.francebleu.android.domain.highlight.model

data class Show(
    var id: String,
    var title: String? = null,
    var shortTitle: String? = null,
    var mainImage: String? = null
) : Actuality
