/*
 * Open base for TC string decode errors, unchecked via RuntimeException.
 */
package com.lanrovo.cmp.exceptions

open class TCStringDecodeException : RuntimeException {

	constructor(message: String?) : super(message)

	constructor(message: String?, cause: Throwable?) : super(message, cause)

}
