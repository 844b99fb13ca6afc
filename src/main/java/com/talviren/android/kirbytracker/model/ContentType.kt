package com.talviren.android.kirbytracker.model

/**
 * Submit by the event information, it indicates by itself the content type like audio, videos or
 * media of other type
 */
enum class ContentType(val value: String) {

    /**
     * Audio content
     */
    AUDIO("audio");

    /**
     * Any value other than "audio" falls back to AUDIO instead of failing.
     */
    companion object {

        /**
         * Provides the instance of the enum
         * @param value of the enum
         * @return Content Type
         */
        fun getByValue(value: String) = values().firstOrNull { it.value == value } ?: AUDIO
    }
}
