/*
 * Reads and writes configuration values in string-keyed maps under each configuration's name.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.context.config.ArrayConfiguration
import io.dravoza.dna.core.context.config.Configuration

internal fun <T> Map<String, T>.getConfiguration(configuration: Configuration<T>): T {
    // A missing key, or one stored with a null value, falls back to the configuration's default.
    return this[configuration.name] ?: configuration.defaultValue
}

internal fun <T> Map<String, Array<T>>.getConfiguration(configuration: ArrayConfiguration<T>): Array<T> {
    // The stored or default array always passes through the configuration's validator, and its
    // result is cast back to Array<T>.
    @Suppress("UNCHECKED_CAST")
    return configuration.validator(this[configuration.name] ?: configuration.defaultValue) as Array<T>
}

internal fun <T> MutableMap<String, T>.putConfiguration(configuration: Configuration<T>, value: T) {
    put(configuration.name, value)
}
