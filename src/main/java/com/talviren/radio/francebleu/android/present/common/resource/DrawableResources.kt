/*
 * Declares one read-only Int property for each drawable that presentation code refers to. Code
 * reaches those drawables through an implementation of this interface, and a test can supply any
 * numbers it likes. The interface holds no state and does no lookup. None of the properties has a
 * default, so every implementation must provide every value.
 */
package com.talviren.radio.francebleu.android.present.common.resource

/**
 * Android resources that are drawables.
 * Provides an abstraction layer between android resources and application.
 * Allowing unit testing.
 * See [DrawableResourcesImpl].
 */
interface DrawableResources {
    /**
     * Each value is an opaque Int handle that comes from the implementing class. Callers should
     * pass it on unchanged rather than compare or compute with it.
     */
    val appIcon: Int
    /**
     * Play, pause and stop each have a counterpart declared just below, with the same name plus
     * Transparent.
     */
    val icPlay: Int
    val icPause: Int
    val icStop: Int
    val icPlayTransparent: Int
    val icPauseTransparent: Int
    val icStopTransparent: Int
    val icArrow: Int
    val icChevronRight: Int
    val icReact: Int
    val icMessenger: Int
    val icWhatsApp: Int
    val icMail: Int
    val icBleuLogoSmall: Int
    val icFtvLogoSmall: Int
    val icLoading: Int
    val icPhone: Int
    val icSetting: Int
    val icCameraPlay: Int
    val icSearch: Int
    val icReload: Int
    val icVideo: Int
    val icProgramGrid: Int
    val icMusic: Int
    val icClose: Int
    val episode: Int
    val icF3TopBar: Int
    val icPlayCircle: Int
    val icEvent: Int
    val icList: Int
    val indicator16: Int
    val indicator18: Int
    val indicatorSubtitles: Int
    val indicatorAudioDescription: Int
    val indicatorVm: Int
    val slideUp: Int
    val slideDown: Int
    val fallbackSquare: Int
    val fallbackLandscape: Int
    val fallbackPortrait: Int
    val indicator10: Int
    val indicator12: Int
    val icLikeRemove: Int
    val icLikeAdd: Int
    val horoscopeConceptCover: Int
    val sudokuLogo: Int
    val sudokuVictory: Int
    val fallbackBackgroundElection: Int
    val actionFavoriteOff: Int
    /**
     * Menu handles come in Selected and Disabled pairs for home, direct, news and replay. The
     * pairs are spread through the list rather than grouped, so check all four when adding a menu
     * entry.
     */
    val menuHomeSelected: Int
    val menuHomeDisabled: Int
    val menuDirectSelected: Int
    val menuDirectDisabled: Int
    val icSudokuInvert: Int
    val icSudokuCheck: Int
    val menuNewsSelected: Int
    val menuNewsDisabled: Int
    val fallbackBackgroundHoroscope: Int
    val icSudokuClear: Int
    val actionFavoriteOn: Int
    val icSleepMoon: Int
    val menuReplaySelected: Int
    val menuReplayDisabled: Int
    val boardingFranceBleuLogo: Int
    /**
     * Six generic fallback backgrounds are numbered 01 to 06 as separate properties rather than a
     * list. Code that wants to pick among them has to name each one.
     */
    val fallbackBackgroundGeneric01: Int
    val fallbackBackgroundGeneric02: Int
    val fallbackBackgroundGeneric03: Int
    val fallbackBackgroundGeneric04: Int
    val fallbackBackgroundGeneric05: Int
    val fallbackBackgroundGeneric06: Int
    val gameCover: Int
    val icShare: Int
    val sourceArticleFb: Int
    val sourceArticleF3: Int
    val fallbackSquareWebRadio: Int
    val weatherWind: Int
    val weatherHumidity: Int
    val weatherUv: Int
    /**
     * The biome handles number 28: four settings (city, mountain, sea, village), each with the
     * same seven suffixes (Sun, Cloudy, Overcast, Rain, Thunderstorm, Night, Snow).
     */
    val biomeCitySun: Int
    val biomeCityCloudy: Int
    val biomeCityOvercast: Int
    val biomeCityRain: Int
    val biomeCityThunderstorm: Int
    val biomeCityNight: Int
    val biomeCitySnow: Int
    val biomeMountainSun: Int
    val biomeMountainCloudy: Int
    val biomeMountainOvercast: Int
    val biomeMountainRain: Int
    val biomeMountainThunderstorm: Int
    val biomeMountainNight: Int
    val biomeMountainSnow: Int
    val biomeSeaSun: Int
    val biomeSeaCloudy: Int
    val biomeSeaOvercast: Int
    val biomeSeaRain: Int
    val biomeSeaThunderstorm: Int
    val biomeSeaNight: Int
    val biomeSeaSnow: Int
    val biomeVillageSun: Int
    val biomeVillageCloudy: Int
    val biomeVillageOvercast: Int
    val biomeVillageRain: Int
    val biomeVillageThunderstorm: Int
    val biomeVillageNight: Int
    val biomeVillageSnow: Int
    /**
     * The wicon names are used as they stand. Several come as j and n variants, and wiconDefault
     * sits among them rather than at the end.
     */
    val wiconP3P3bis: Int
    val wiconP1jP1bisj: Int
    val wiconP1nP1bisn: Int
    val wiconP6P6bis: Int
    val wiconP7P7bis: Int
    val wiconP10j: Int
    val wiconP10n: Int
    val wiconP4j: Int
    val wiconP4n: Int
    val wiconP8P8bis: Int
    val wiconP30j: Int
    val wiconP30n: Int
    val wiconP2jP2bisj: Int
    val wiconP2nP2bisn: Int
    val wiconP29: Int
    val wiconP11: Int
    val wiconP12j: Int
    val wiconP12n: Int
    val wiconP26j: Int
    val wiconP26n: Int
    val wiconP27: Int
    val wiconP24j: Int
    val wiconP24n: Int
    val wiconP18: Int
    val wiconP13: Int
    val wiconP19j: Int
    val wiconP19n: Int
    val wiconP28j: Int
    val wiconP28n: Int
    val wiconP21j: Int
    val wiconP21n: Int
    val wiconP22: Int
    val wiconP23: Int
    val wiconP20: Int
    val wiconP9: Int
    val wiconP5jP5bisj: Int
    val wiconP5nP5bisn: Int
    val wiconP14: Int
    val wiconP25: Int
    val wiconDefault: Int
    val wiconP17j: Int
    val wiconP17n: Int
    val wiconP15: Int
    val wiconP16: Int
    val iciLogo: Int
    val icNearMe: Int
    val favoritesEmpty: Int
    val icCalendar: Int
    val icCenter: Int
    val icPageError: Int
    val favoriteAddShow: Int
    /**
     * Adding a property here breaks every implementing class, including test fakes, until each one
     * supplies a value.
     */
    val france3Bkg: Int
}
