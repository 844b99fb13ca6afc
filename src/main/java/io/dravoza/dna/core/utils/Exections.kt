/*
 * Returns an IOException unchanged and wraps any other exception in a ResponseException with
 * status 500.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.proxy.server.ResponseException
import java.io.IOException

fun Exception.wrapProxyException(): Exception =(this as? IOException) ?: ResponseException(500, "UNEXPECTED EXCEPTION", this)
