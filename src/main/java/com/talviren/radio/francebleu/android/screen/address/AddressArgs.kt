/*
 * Wraps requestCode read from a SavedStateHandle; a missing value throws IllegalStateException.
 */
package com.talviren.radio.francebleu.android.screen.address

import androidx.lifecycle.SavedStateHandle

class AddressArgs(val requestCode: Int) {
    constructor(savedStateHandle: SavedStateHandle) : this(checkNotNull(savedStateHandle.get<Int>("requestCode")))
}
