package com.talviren.radio.francebleu.android.data.remoteconfig.datastore

/**
 * Firebase remote config parameter names, used as lookup keys by the remote config datastore.
 */
object RemoteConfigConstants {

    /**
     * Key of firebase parameter to retrieve the weather api token.
     */
    const val API_WEATHER = "meteo_france_token"
    /**
     * Key of firebase parameter to retrieve the accessibility config; RemoteConfigDatastore
     * declares its own copy of this key.
     */
    const val ACCESSIBILITY_CONFIG = "accessibility_config"
    /**
     * Key of firebase parameter to retrieve the stations config, which is parsed as a JSON list.
     */
    const val STATIONS_CONFIG = "stations_config"

    /**
     * Key of firebase parameter to retrieve the events calendar feature flag status.
     */
    const val EVENTS_CALENDAR_ENABLED = "is_events_calendar_enabled"

    /**
     * Key of firebase parameter to retrieve the municipality enable status.
     */
    const val MUNICIPALITY_ENABLE = "municipality_enable"

    /**
     * Key of firebase parameter to retrieve the rating feature flag status.
     */
    const val RATING_ENABLE = "rating_enable"

    /**
     * Key of firebase parameter to retrieve the is advertising enabled status.
     */
    const val IS_ADVERTISING_ENABLED = "are_ads_enabled"

    /**
     * Key of firebase parameter to retrieve the program grid slot time.
     */
    const val PROGRAM_GRID_SLOT = "program_grid_time_slot"

    /**
     * Key of firebase parameter to retrieve the municipality weather widget URL.
     */
    const val MUNICIPALITY_WIDGET_URL = "municipality_widget_url"

    /**
     * Key of firebase parameter to retrieve the new search shows design enabled status.
     */
    const val NEW_SEARCH_SHOWS_DESIGN_ENABLE = "new_search_shows_design_enable"

    /**
     * Key of firebase parameter to retrieve the horoscope tag id.
     */
    const val HOROSCOPE_TAG_ID = "horoscope_tag_id"
}
