/*
 * Signals a backend reply that arrived without the expected body.
 */
package io.dravoza.dna.core.http.circuitbreaker

class MissingResponseBodyException(
        title: String = "Missing response body",
        detail: String? = null)
        : BackendRequestException(title, detail)
