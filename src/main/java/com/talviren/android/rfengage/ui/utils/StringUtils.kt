/*
 * Builds form labels that end in a red required marker and checks text against the email and age
 * patterns.
 */
package com.talviren.android.rfengage.ui.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import java.util.regex.Pattern

/**
 * String utils.
 */
@Suppress("MagicNumber")
object StringUtils {

    /**
     * Allows one to three digits only, so "0" through "999" match, while "1000" and "-1" do not.
     */
    private const val AGE_REGEX = "[0-9]{1,3}"
    /**
     * Matching in isValid ignores case, so the lowercase domain ranges also accept uppercase
     * letters. The dot may repeat, so "a@b..c" matches.
     */
    private const val EMAIL_REGEX = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
    private const val REQUIRED_FIELD_INDICATOR = " *"

    fun labelIsRequired(context: Context?, @StringRes stringRes: Int, isRequired: Boolean): Spannable? {
        return context?.getString(stringRes)?.let {
            labelIsRequired(it, isRequired)
        }
    }

    fun labelIsRequired(text: String, isRequired: Boolean): Spannable {
        return SpannableStringBuilder(text).apply {
            if (isRequired) {
                append(REQUIRED_FIELD_INDICATOR)
                // The span runs from text.length to text.length + 2, which covers the two appended
                // characters of " *", so only the marker turns red.
                setSpan(ForegroundColorSpan(Color.RED), text.length, text.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun isValidEmail(input: String?): Boolean {
        return isValid(EMAIL_REGEX, input)
    }

    fun isValidAge(input: String?): Boolean {
        return isValid(AGE_REGEX, input)
    }

    /**
     * matches() requires the whole input to fit the pattern, and null input returns false.
     */
    private fun isValid(regex: String, input: String?): Boolean {
        return input?.let {
            Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
                .matcher(input)
                .matches()
        } ?: false
    }
}
