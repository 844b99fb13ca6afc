/*
 * Names an array setting with its default and a validator that defaults to identity.
 */
package io.dravoza.dna.core.context.config

internal data class ArrayConfiguration<T>(val name: String, val defaultValue: Array<out T>, val validator: (Array<out T>) -> Array<out T> = { t -> t })
