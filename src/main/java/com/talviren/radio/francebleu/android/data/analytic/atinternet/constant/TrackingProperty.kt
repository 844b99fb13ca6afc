/*
 * Lists the tracking property keys, each with the label string that names it in a hit. The values
 * in the other constant objects fill these keys; for example, ThemeProperties supplies THEME and
 * CurrentTabProperties supplies CURRENT_TAB.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

@Suppress("UndocumentedPublicClass")
enum class TrackingProperty(val label: String) {
    DEPARTMENT("departement"),

    PAGE_TYPE("page_type"),
    CONTENT_RUBRIC("rubriques"),
    CONTENT_ID("id_contenu"),
    CONTENT_TYPE("types_de_contenus"),
    CONTENT_SOURCE("source_du_contenu"),
    /**
     * The label "detail_position" is the key for the ProvenanceProperties values, not for
     * PositionProperties.
     */
    PROVENANCE("detail_position"),

    PUBLICATION_DATE("date_de_publication"),
    POSITION("position"),
    RADIO_LOCALE("locale_editoriale"),
    CURRENT_TAB("onglet"),
    WIDGET_USED("widget_articles"),
    THEME("theme"),
    DEPARTMENT_COUNT("departements_nombre"),

    // Traffic Info
    TRAFFIC_INFO_ACTIVE("info_trafic_active"),
    /**
     * Pairs with TRAFFIC_INFO_ACTIVE, matching the separate trafficInfoEnable and trafficInfoSet
     * preferences read in AtInternetDatastore.
     */
    TRAFFIC_INFO_SET("info_trafic_set"),
}
