/*
 * Holds the string labels that the analytics use cases send as site-indicator values, such as the
 * one under extras key "2" in the menu event. Being internal, they are visible only inside this
 * module. The JvmName annotation makes Java code see these top-level constants as static fields of
 * a class named TrackGeolocalizedViewScreenUseCaseKt, not of a class named after this file.
 */
@file:JvmName("TrackGeolocalizedViewScreenUseCaseKt")

package com.talviren.radio.francebleu.android.domain.analytic.usecase

internal const val SITE_INDICATOR_DIFFUSIONS = "diffusions"

internal const val SITE_INDICATOR_REECOUTE = "reecoute"
internal const val SITE_INDICATOR_EVENTS = "evenements"

internal const val SITE_INDICATOR_DIFFUSION_TYPE = "audio"

internal const val SITE_INDICATOR_BOARDING_STATION = "choix_locale"
internal const val SITE_INDICATOR_BOARDING_DEPARTMENT = "choix_departement"

internal const val SITE_INDICATOR_HOME_PAGE = "homepage"

internal const val SITE_INDICATOR_ARTICLES = "articles"
internal const val SITE_INDICATOR_ARTICLE = "article"

internal const val SITE_INDICATOR_FAVORITES = "favoris"
internal const val SITE_INDICATOR_FAVORITE_NEW_EPISODES = "favoris_nouveaux_episodes"

internal const val SITE_INDICATOR_HOROSCOPE = "homepage"

internal const val SITE_INDICATOR_LOCAL_ACTUALITIES = "actu_locales"

internal const val SITE_INDICATOR_FOR_YOU = "actus_regionales"

internal const val SITE_INDICATOR_FOR_YOU_ONBOARDING = "actus_regionales_onboarding"

internal const val SITE_INDICATOR_FOR_YOU_REGIONS = "actus_regionales_choix_regions"

internal const val SITE_INDICATOR_SHOW = "emission"

internal const val SITE_INDICATOR_SHOWS = "tous_les_programmes"

internal const val SITE_INDICATOR_FOLDER = "tag_dossier"

internal const val SITE_INDICATOR_WEATHER = "meteo"

internal const val SITE_INDICATOR_PODCAST_NATIVE = "podcasts_natifs"

/**
 * sentMenuOpen sends this as the value under extras key "2".
 */
internal const val SITE_INDICATOR_SERVICES = "services"
