package com.talviren.android.rfengage.sdk

import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent

/**
 * Receives the screen and click events of the engage screens.
 */
typealias TrackingListener = (RFEngageTrackingEvent) -> Unit
