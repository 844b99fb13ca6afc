/*
 * Exception with a fixed message for failed sends to a remote peer.
 */
package io.dravoza.dna.core.peer

class WebRTCSendingException(cause: Throwable? = null): Exception("Impossible to send data to remote peer", cause)
