package com.talviren.android.kirbytracker.model

/**
 * The source that was the entry point for the app. A string representing the utm “entry point” with
 * an agreed-upon grammar:
 * <br></br> app_{rf_nom_du_site}_{mobile|tablette}_{version_majeure_app}
 *
 */
enum class KirbySource {
    /**
     * France Bleu Application for Mobile
     */
    FRANCE_BLEU_ANDROID,

    /**
     * France Inter Application for Mobile
     */
    FRANCE_INTER_ANDROID,

    /**
     * France Culture Application for Mobile
     */
    FRANCE_CULTURE_ANDROID,

    /**
     * France Musique Application for Mobile
     */
    FRANCE_MUSIQUE_ANDROID,

    /**
     * France Info Application for Mobile
     */
    FRANCE_INFO_ANDROID,

    /**
     * France Mouv Application for Mobile
     */
    MOUV_ANDROID,

    /**
     * France FIP Application for Mobile
     */
    FIP_ANDROID,

    /**
     * Radio France Application for Mobile.
     */
    RADIO_FRANCE_ANDROID,

    /**
     * Radio France Podcast Application for Mobile
     */
    RF_PODCAST_ANDROID;

    companion object {

        /**
         * Provides the Kirby source match for the Radio France Api Id
         * @param id from Radio France API from the media (show or episode)
         * @return the Kirby Source associate
         */
        fun getKirbySourceById(id: String?): KirbySource {
            // Only these exact, case-sensitive API labels match. Null, unknown labels and "France
            // Culture" (not "Culture") all map to MOUV_ANDROID. RADIO_FRANCE_ANDROID and
            // RF_PODCAST_ANDROID are never returned here.
            return when (id) {
                "Culture" -> FRANCE_CULTURE_ANDROID
                "Musique" -> FRANCE_MUSIQUE_ANDROID
                "France Inter" -> FRANCE_INTER_ANDROID
                "FIP" -> FIP_ANDROID
                "Mouv" -> MOUV_ANDROID
                "France Bleu" -> FRANCE_BLEU_ANDROID
                "France Info" -> FRANCE_INFO_ANDROID
                // By default if not match
                else -> MOUV_ANDROID
            }
        }
    }
}
