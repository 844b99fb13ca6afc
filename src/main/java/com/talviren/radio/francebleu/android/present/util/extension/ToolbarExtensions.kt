/*
 * Lets every direct TextView child of a toolbar, such as the title, wrap onto several lines.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import android.widget.TextView

import androidx.appcompat.widget.Toolbar

fun Toolbar.disableTitleSingleLine() {
    (0..childCount)
        .map { getChildAt(it) }
        .forEach {
            if (it is TextView) {
                it.isSingleLine = false
            }
        }
}
