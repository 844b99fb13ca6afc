/*
 * Sets a TextView's text, or hides the view when the text is null or empty.
 */
package com.talviren.android.rfengage.app.extension

import android.widget.TextView
import androidx.core.view.isGone

fun TextView.setTextElseGone(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        isGone = true
    } else {
        isGone = false
        setText(text)
    }
}
