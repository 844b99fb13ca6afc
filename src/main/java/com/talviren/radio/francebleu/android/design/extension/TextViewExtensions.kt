/*
 * Sets a TextView's text and shows it, or hides the view when the text is null or empty.
 */
package com.talviren.radio.francebleu.android.design.extension

import android.view.View
import android.widget.TextView

fun TextView.setTextElseGone(sequence: CharSequence?) {
    if (sequence.isNullOrEmpty()) {
        // GONE, rather than INVISIBLE, frees the view's layout space.
        visibility = View.GONE
    } else {
        setText(sequence)
        visibility = View.VISIBLE
    }
}
