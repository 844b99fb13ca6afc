/*
 * Read-only taxonomy record typed as Actuality; every field but id may be null.
 */
package com.talviren.radio.francebleu.android.domain.highlight.model

data class Taxonomy(
    val id: String,
    val title: String? = null,
    val path: String? = null,
    val type: String? = null,
    val mainVisual: String? = null
) : Actuality
