/*
 * Functional interface for event consumers; the in variance lets broader handlers fit.
 */
package com.talviren.radio.francebleu.android.present.common.action

fun interface EventHandler<in EventType> {
    fun handle(event: EventType)
}
