/*
 * Maps the domain logging interface onto Timber, so every planted tree receives each call. Each
 * method sets a one-shot tag with Timber.tag and then logs at the matching priority. Because the
 * tag applies only to the next log call, the two steps stay together in each method.
 */
package com.talviren.radio.francebleu.android.common.provider

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

import timber.log.Timber

/**
 * Timber provider.
 */
class TimberProviderImpl : TimberProvider {

    override fun i(tag: String, message: String?) {
        Timber.tag(tag).i(message)
    }

    override fun v(tag: String, message: String?) {
        Timber.tag(tag).v(message)
    }

    override fun e(tag: String, message: String?) {
        Timber.tag(tag).e(message)
    }

    override fun e(t: Throwable?) {
        // No tag is set here, so the tag is left to Timber and its trees.
        Timber.e(t)
    }

    override fun e(tag: String, t: Throwable?, message: String?) {
        Timber.tag(tag).e(t, message)
    }

    override fun e(tag: String, t: Throwable?) {
        Timber.tag(tag).e(t)
    }

    override fun d(tag: String, message: String?) {
        Timber.tag(tag).d(message)
    }

    override fun d(tag: String, t: Throwable?, message: String?) {
        Timber.tag(tag).d(t, message)
    }

    override fun w(tag: String, message: String?) {
        Timber.tag(tag).w(message)
    }

    override fun w(tag: String, t: Throwable?, message: String?) {
        Timber.tag(tag).w(t, message)
    }
}
