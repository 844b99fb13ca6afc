/*
 * Carries a failure State; the message defaults to its description.
 */
package io.dravoza.dna.core.context.loader

import io.dravoza.dna.core.State

class ActivationException(
        val state: State,
        message: String = state.description
) : Exception("Code: $state $message")
