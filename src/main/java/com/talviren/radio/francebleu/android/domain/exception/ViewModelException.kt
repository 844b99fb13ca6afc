/*
 * Exception that requires a message and adds nothing of its own.
 */
package com.talviren.radio.francebleu.android.domain.exception

class ViewModelException(message: String) : Exception(message)
