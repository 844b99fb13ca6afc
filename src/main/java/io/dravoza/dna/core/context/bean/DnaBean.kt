package io.dravoza.dna.core.context.bean

/**
 * Marks a bean that belongs to the DNA layer: BeanStore.disableDna recycles it, and drops it from
 * the store when it is disposable.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DnaBean(val disposable: Boolean = true)
