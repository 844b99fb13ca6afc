/*
 * An exception whose title becomes its message, with optional details text and an optional cause.
 */
package io.dravoza.dna.core.error

open class DnaException(title: String, val details: String? = null, e: Throwable? = null) : Exception(title, e)
