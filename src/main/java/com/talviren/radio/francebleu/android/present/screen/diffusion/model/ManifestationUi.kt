/*
 * Holds one manifestation's title, type, media type and URL, all optional.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion.model

class ManifestationUi(
    val title: String? = null,
    val type: String? = null,
    val mediaType: String? = null,
    val url: String? = null,
)
