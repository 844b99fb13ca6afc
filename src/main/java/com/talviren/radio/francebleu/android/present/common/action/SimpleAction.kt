/*
 * Binds one event to its handler, so that trigger delivers it through this instance's Throttle by
 * default, or directly when throttling is off.
 */
package com.talviren.radio.francebleu.android.present.common.action

import com.talviren.radio.francebleu.android.present.common.utils.Throttle

data class SimpleAction<EventType>(
    val eventHandler: EventHandler<EventType>,
    val event: EventType,
    val useThrottle: Boolean = true,
) : Action {

    /**
     * This is not a constructor property, so equals and hashCode ignore it, and each copy gets its
     * own Throttle.
     */
    private val throttle = Throttle()

    override fun trigger() {
        if (useThrottle) {
            throttle.execute {
                eventHandler.handle(event)
            }
        } else {
            eventHandler.handle(event)
        }
    }
}
