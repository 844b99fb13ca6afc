/*
 * Exception that skips capturing a stack trace, carrying only a message and an optional cause.
 */
package com.talviren.radio.francebleu.android.common.provider

internal class LogException : Exception {

    constructor(message: String) : super(message)
    constructor(message: String, inner: Throwable) : super(message, inner)

    override fun fillInStackTrace(): Throwable = this
}
