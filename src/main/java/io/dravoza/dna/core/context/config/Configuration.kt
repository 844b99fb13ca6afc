/*
 * Pairs a setting name with its typed default; covariant in T.
 */
package io.dravoza.dna.core.context.config

internal data class Configuration<out T>(val name: String, val defaultValue: T)
