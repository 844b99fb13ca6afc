/*
 * Carries a field check in and out: FieldData packs a value with its type, requirement and
 * required-field message, and FieldStatus reports Valid or an Error whose message may be null.
 */
package com.talviren.android.rfengage.ui.model

/** How FieldUtils checks a field's value. */
enum class FieldType { TEXT, MAIL, AGE }

/**
 * A user field to check: its value, whether the interaction requires it, and the message shown
 * when a required text field is left empty.
 */
data class FieldData(
    val value: String?,
    val type: FieldType,
    val isRequired: Boolean,
    val error: String? = null,
)

sealed class FieldStatus {
    object Valid : FieldStatus()
    data class Error(val message: String?) : FieldStatus()
}
