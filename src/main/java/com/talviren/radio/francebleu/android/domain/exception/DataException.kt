/*
 * Defines the base exception that the repository interfaces declare through @Throws.
 */
package com.talviren.radio.francebleu.android.domain.exception

/**
 * It is open so that subtypes such as ConnectionException can extend it.
 */
open class DataException : Exception {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
