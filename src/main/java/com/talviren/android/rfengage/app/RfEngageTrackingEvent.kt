package com.talviren.android.rfengage.app

/**
 * List of tracking events.
 */
public enum class RfEngageTrackingEvent {
    /**
     * Renaming an entry changes its name; reordering changes its ordinal.
     */
    PollParticipation,
    VocalParticipation,
}
