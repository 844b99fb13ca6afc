/*
 * Validates a form field according to its type and returns Valid or an Error that holds a message.
 * check picks the text, mail or age rule. The mail and age rules hand format checks to StringUtils
 * and take their messages from string resources: they use the empty-value message when the value
 * is null or empty and the format message otherwise. Optional fields pass when they are empty.
 */
package com.talviren.android.rfengage.ui.utils

import android.content.Context
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.model.FieldData
import com.talviren.android.rfengage.ui.model.FieldStatus
import com.talviren.android.rfengage.ui.model.FieldType

/**
 * Field utils object, to check a [FieldData] for errors.
 */
@Suppress("MagicNumber")
object FieldUtils {

    fun check(context: Context, fieldData: FieldData): FieldStatus = when (fieldData.type) {
        FieldType.TEXT -> checkText(fieldData)
        FieldType.MAIL -> checkMail(context, fieldData)
        FieldType.AGE -> checkAge(context, fieldData)
    }

    private fun checkText(data: FieldData): FieldStatus {
        val value = data.value
        val isRequired = data.isRequired
        return when {
            // Required fields need a non-empty value, and optional fields pass whatever they
            // contain. An empty required field gets the message stored on the field itself rather
            // than a resource string.
            isRequired && !value.isNullOrEmpty() || !isRequired -> FieldStatus.Valid
            else -> FieldStatus.Error(data.error)
        }
    }

    private fun checkMail(context: Context, data: FieldData): FieldStatus {
        val value = data.value
        // A required field must match the email pattern. An optional one also passes when it is
        // null or empty, so an empty value is rejected only when the field is required.
        val isValid = when {
            data.isRequired -> StringUtils.isValidEmail(value)
            else -> value.isNullOrEmpty() || StringUtils.isValidEmail(value)
        }

        val errorMessage = if (value.isNullOrEmpty()) {
            context.getString(R.string.info_email_error)
        } else {
            context.getString(R.string.info_email_error_incorrect_format)
        }

        return when {
            isValid -> FieldStatus.Valid
            else -> FieldStatus.Error(errorMessage)
        }
    }

    private fun checkAge(context: Context, data: FieldData): FieldStatus {
        val value = data.value
        val isValid = when {
            data.isRequired -> StringUtils.isValidAge(value)
            else -> value.isNullOrEmpty() || StringUtils.isValidAge(value)
        }

        val errorMessage = if (value.isNullOrEmpty()) {
            context.getString(R.string.info_age_error)
        } else {
            context.getString(R.string.info_age_error_incorrect_format)
        }

        return when {
            isValid -> FieldStatus.Valid
            else -> FieldStatus.Error(errorMessage)
        }
    }
}
