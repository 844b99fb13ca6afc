package io.dravoza.dna.core.http.circuitbreaker

import javax.net.ssl.SSLException

/**
 * The SSL handshake/exchange didn't go as planned
 */
internal class BackendSslException(
    title: String = "Unable to establish a connection with Dravoza backend due to SSL Issues",
    message: String?  = null,
    cause: SSLException? = null
) : BackendRequestException(title, message, cause)
