package com.talviren.android.kirbytracker.model

/**
 * ElementId is to provides information of which action is done by user
 */
@Suppress("MissingKDocClassPropertyComment")
enum class ElementId(val value: String) {
    /**
     * The per-station blocks that appear in the “Actu” page.
     */
    INTER_HIGHLIGHT("inter_alaune"),
    /**
     * Prerequisite optional: Highlighted focus block in the station's home page.
     */
    INTER_FOCUS("inter_focus"),
    /**
     * Prerequisite optional: Highlighted zoom block in the station's home page.
     */
    INTER_ZOOM("inter_zoom"),
    /**
     * Block grouping all Inter-related recommendations.
     */
    INTER_RECO("inter_reco"),
    /**
     * Block grouping all Musique-related recommendations.
     */
    MUSIQUE_RECO("musique_reco"),
    /**
     * Block grouping all France Bleu-related recommendations.
     */
    BLEU_RECO("bleu_reco"),
    /**
     * Block grouping all France Bleu home related recommendations.
     */
    BLEU_HOME_RECO("bleu_home_reco"),
    /**
     * The per-station blocks that appear in the “Actu” page.
     */
    CULTURE_HIGHLIGHT("culture_alaune"),
    /**
     * Block grouping all France culture-related recommendations.
     */
    CULTURE_RECO("culture_reco"),
    /**
     * Block grouping all the recommendations shown in the welcoming page of the app.
     */
    TALVIREN_RECO("app_rf_user_reco_concept");

    /**
     * Matching is exact and case-sensitive on the sent string. Any other value, including an empty
     * one, falls back to TALVIREN_RECO rather than failing, so renaming a value string changes
     * what lookups resolve to.
     */
    companion object {

        /**
         * Provides the instance of the enum
         * @param value of the enum
         * @return Element Id
         */
        fun getByValue(value: String) = values().firstOrNull { it.value == value } ?: TALVIREN_RECO
    }
}
