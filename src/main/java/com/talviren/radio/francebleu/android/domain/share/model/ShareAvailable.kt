/*
 * A value holding one availability flag per share channel, compared field by field.
 */
package com.talviren.radio.francebleu.android.domain.share.model

data class ShareAvailable(val generic: Boolean, val facebook: Boolean, val twitter: Boolean)
