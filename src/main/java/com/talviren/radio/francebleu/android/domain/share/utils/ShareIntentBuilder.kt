/*
 * Builds a text/plain send Intent. The init block presets the action and type, each fluent setter
 * edits the same Intent and returns the builder, and build returns that same instance.
 */
package com.talviren.radio.francebleu.android.domain.share.utils

import android.content.Intent
import android.net.Uri

class ShareIntentBuilder {

    val intent: Intent = Intent()

    init {
        intent.action = Intent.ACTION_SEND
        intent.type = TYPE_SHARE_CONTENT
    }

    fun action(action: String): ShareIntentBuilder {
        intent.action = action
        return this
    }

    fun appPackage(packageName: String?): ShareIntentBuilder {
        // A null package returns early, so any package set earlier stays in place.
        if (packageName == null) return this
        intent.setPackage(packageName)
        return this
    }

    fun text(text: String?): ShareIntentBuilder {
        intent.putExtra(Intent.EXTRA_TEXT, text)
        return this
    }

    fun subject(subject: String?): ShareIntentBuilder {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        return this
    }

    fun uri(uri: Uri): ShareIntentBuilder {
        intent.data = uri
        return this
    }

    fun build(): Intent {
        return intent
    }

    companion object {
        private const val TYPE_SHARE_CONTENT = "text/plain"
    }
}
