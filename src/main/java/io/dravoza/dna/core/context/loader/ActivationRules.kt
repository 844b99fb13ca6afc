/*
 * Holds one activation result: a bypass flag, backend paths, customer properties, backend counts,
 * peer id and token.
 */
package io.dravoza.dna.core.context.loader

data class ActivationRules(
    val bypassed:           Boolean,
    val backendPaths:       BackendPaths,
    val customerProperties: CustomerProperties,
    val backendCounts:      BackendCounts,
    val peerId:             String,
    val token:              String,
)
