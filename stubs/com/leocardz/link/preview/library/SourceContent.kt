// Stand-in for the link-preview library (com.leocardz:link-preview, not served): what a crawled page holds.
package com.leocardz.link.preview.library

class SourceContent(
    val url: String,
    val title: String,
    val description: String,
    val images: List<String>
)
