/*
 * Produces random integers from one shared SHA1PRNG SecureRandom, which is seeded once with the
 * UTF-8 bytes of a random UUID string.
 */
package io.dravoza.dna.core.utils

import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.UUID

internal object DefaultRandomService : RandomService {
    private val secureRandom = SecureRandom.getInstance("SHA1PRNG")
        .apply {
            setSeed(UUID.randomUUID().toString().toByteArray(Charset.forName("UTF-8")))
        }

    override fun nextInt(): Int = secureRandom.nextInt()
}
