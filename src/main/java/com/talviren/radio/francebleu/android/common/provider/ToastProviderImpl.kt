/*
 * Shows a long Toast with the given text, using the Application as context instead of an activity.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application
import android.widget.Toast

import com.talviren.radio.francebleu.android.domain.common.provider.ToastProvider

/**
 * Toast provider implementation.
 */
class ToastProviderImpl(
    private val application: Application
) : ToastProvider {

    override fun display(text: String) {
        Toast.makeText(application, text, Toast.LENGTH_LONG).show()
    }
}
