/*
 * Thrown by BleuWebApi when a response is not 200 or lacks a body.
 */
package com.talviren.radio.francebleu.android.data.access.bleuwebapi

class BleuWebApiNetworkException(override val message: String, cause: Throwable? = null) :
    Exception(cause)
