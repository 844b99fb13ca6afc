package io.dravoza.dna.core

/**
 * Playback quality module the integrator may hand to [DnaClient.Builder.qosModule]; without one the
 * SDK uses its default module.
 */
abstract class QosModule
