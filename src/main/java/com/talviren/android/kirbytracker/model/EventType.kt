package com.talviren.android.kirbytracker.model

/**
 * Type of the event sent to Kirby, like an element display or click, or a media action
 */
enum class EventType(val value: String) {
    /**
     * When an element gets displayed.
     */
    DISPLAY("element_display"),

    /**
     * When an element gets clicked.
     */
    CLICK("element_click"),

    /**
     * When a media starts to play.
     */
    PLAY("media_play"),

    /**
     * When a media is paused.
     */
    PAUSE("media_pause"),

    /**
     * When a media is ended, either through user's action or by quitting.
     */
    STOP("media_stop"),

    /**
     * When a user change the position in the current audio.
     */
    MOVE("media_move"),

    /**
     * When a media is resumed.
     */
    RESUME("media_reprise"),

    /**
     * Triggered periodically while listening.
     */
    HEARTBEAT("media_heartbeat");

    /**
     * Matching is exact: "media_reprise" gives RESUME, but "media_resume" is unknown and falls
     * back to PLAY, so a mistyped value is recorded as a play event.
     */
    companion object {

        /**
         * Provides the instance of the enum
         * @param value of the enum
         * @return Event Type
         */
        fun getByValue(value: String) = values().firstOrNull { it.value == value } ?: PLAY
    }
}
