/*
 * Exception for byte-level parse failures within TC string decoding.
 */
package com.lanrovo.cmp.exceptions

class ByteParseException : TCStringDecodeException {

	constructor(message: String?) : super(message)

	constructor(message: String?, cause: Throwable?) : super(message, cause)

}
