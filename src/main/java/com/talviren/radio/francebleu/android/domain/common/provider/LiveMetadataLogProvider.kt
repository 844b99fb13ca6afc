/*
 * Provides two debug logging entry points: one keyed by station with an optional time, and one
 * keyed by tag.
 */
package com.talviren.radio.francebleu.android.domain.common.provider

interface LiveMetadataLogProvider {
    fun d(station: String, time: Long?, message: Any?)
    fun d(tag: String, message: Any?)
}
