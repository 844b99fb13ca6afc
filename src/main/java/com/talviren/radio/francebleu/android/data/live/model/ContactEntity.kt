/*
 * Holds one contact of a live item, with each of its three fields nullable.
 */
package com.talviren.radio.francebleu.android.data.live.model

data class ContactEntity(
	val type: String?,
	val url: String?,
	val title: String?
)
