/*
 * Declares one operation that switches tracking on or off.
 */
package com.talviren.radio.francebleu.android.domain.tracking

interface TrackingRepository {
    fun enableTracking(enable: Boolean)
}
