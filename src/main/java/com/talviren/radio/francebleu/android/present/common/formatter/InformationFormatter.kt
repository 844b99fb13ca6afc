/*
 * Joins the source and the date with " • ", but only when both exist. A null part is dropped, and
 * two nulls give an empty string.
 */
package com.talviren.radio.francebleu.android.present.common.formatter

class InformationFormatter {

    fun formatSourceDate(source: String?, date: String?): String {
        var sourceDate: String = source ?: ""
        if (source != null && date != null) sourceDate += " • "
        if (date != null) sourceDate += date
        return sourceDate
    }
}
