/*
 * An IllegalStateException with a fixed message saying the bean store is closed.
 */
package io.dravoza.dna.core.context.bean

internal class BeanStoreClosedException : IllegalStateException("The bean store is closed")
