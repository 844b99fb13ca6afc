/*
 * A SocketException that exposes its optional cause through an overridden cause property.
 */
package io.dravoza.dna.core.proxy.server

import java.net.SocketException

internal class SocketCloseException(message: String, override val cause: Throwable? = null) : SocketException(message)
