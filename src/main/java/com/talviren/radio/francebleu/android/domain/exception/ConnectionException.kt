/*
 * A DataException subtype whose constructors pass the message and cause straight through, so any
 * DataException handler also catches it.
 */
package com.talviren.radio.francebleu.android.domain.exception

class ConnectionException : DataException {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
