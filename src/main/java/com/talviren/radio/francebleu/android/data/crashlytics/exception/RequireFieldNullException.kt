/*
 * Defines an Exception subclass that carries only a caller-supplied message.
 */
package com.talviren.radio.francebleu.android.data.crashlytics.exception

class RequireFieldNullException(message: String) : Exception(message)
