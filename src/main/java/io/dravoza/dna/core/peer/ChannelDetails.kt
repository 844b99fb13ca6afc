/*
 * Exposes a channel's details through a suspending describe call.
 */
package io.dravoza.dna.core.peer

internal suspend fun PeerDataChannel.describe() = details()
