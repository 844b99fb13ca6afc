/*
 * Decode error carrying only a message, for unsupported versions.
 */
package com.lanrovo.cmp.exceptions

class UnsupportedVersionException : TCStringDecodeException {

	constructor(message: String?) : super(message)

}
