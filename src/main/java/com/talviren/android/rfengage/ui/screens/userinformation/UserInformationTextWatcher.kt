/*
 * Lets a subclass override just the callback it needs; the callbacks it leaves alone ignore their
 * arguments.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that does nothing until one of its callbacks is overridden. */
abstract class UserInformationTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no operation
    }

    /**
     * Unlike the other two callbacks, s is non-null here, and overrides must keep that signature.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // no operation
    }

    override fun afterTextChanged(editable: Editable?) {
        // no operation
    }
}
