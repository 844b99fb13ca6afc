/*
 * Shows a TextView with the given text, or hides it when there is none.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

fun TextView.setTextElseGone(text: CharSequence?) {
    if (text.isNullOrEmpty().not()) {
        this.text = text
        isVisible = true
    } else {
        // The previous text is left in place while the view is gone.
        isGone = true
    }
}
