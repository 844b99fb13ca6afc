package io.dravoza.dna.core.utils

/**
 * A token found in a manifest: its start index, its length and the token number of its Expr.
 */
internal data class Match(val index: Int, val length: Int, val token: Int)
