/*
 * Texts for an update dialog; the message and cancel button may be absent.
 */
package com.talviren.radio.francebleu.android.domain.update.model

data class UpdateMessage(
  val title: String,
  val message: String?,
  val validateButton: String,
  val cancelButton: String?
)
