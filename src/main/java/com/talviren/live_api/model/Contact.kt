/*
 * Plain data holder for one contact: nullable type, URL and title strings.
 */
package com.talviren.live_api.model

data class Contact(
    val type: String?,
    val url: String?,
    val title: String?
)
