/*
 * Declares an internal Exception subtype whose only state is its message.
 */
package io.dravoza.dna.core.context

internal class BeanNotFoundException(message: String) : Exception(message)
