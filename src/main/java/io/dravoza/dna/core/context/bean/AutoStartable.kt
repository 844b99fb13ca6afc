/*
 * Hook that lets the bean store start a bean right after registering it.
 */
package io.dravoza.dna.core.context.bean

/**
 * A bean that BeanStore starts as soon as it is registered.
 */
interface AutoStartable {
    fun start()
}
