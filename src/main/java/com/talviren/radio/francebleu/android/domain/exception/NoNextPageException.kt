/*
 * Exception signalling that no further page exists, with a default message.
 */
package com.talviren.radio.francebleu.android.domain.exception

class NoNextPageException(message: String = "No Next Page Exception") : Exception(message)
