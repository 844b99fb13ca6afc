/*
 * Supplies the concrete Android drawable resource IDs behind the DrawableResources interface, so
 * code that holds only that interface can ask for an icon, logo, background or illustration by
 * property name. Every member is an override whose value is read from the design module's
 * generated R.drawable class when an instance is built. The class takes no constructor arguments
 * and keeps no state beyond these IDs, so every instance returns the same values.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

/**
 * Each override's type is inferred from its R.drawable field, so it must agree with the type
 * declared in DrawableResources or the build fails.
 */
class DrawableResourcesImpl : DrawableResources {

    /**
     * Property names follow the resource file names converted to camel case. Renaming or deleting
     * a drawable file in the design module removes its R.drawable field, which breaks the matching
     * line here at compile time rather than at runtime.
     */
    override val appIcon = R.drawable.app_icon

    override val iciLogo = R.drawable.ici_logo

    override val icBleuLogoSmall = R.drawable.ic_bleu_logo_small
    override val icFtvLogoSmall = R.drawable.ic_ftv_logo_small

    override val sourceArticleF3 = R.drawable.source_article_f3
    override val sourceArticleFb = R.drawable.source_article_fb

    /**
     * Each bottom-menu entry has a disabled and a selected drawable, and the four pairs below list
     * disabled first. Adding an entry means adding both IDs, both here and in the interface.
     */
    override val menuReplayDisabled = R.drawable.menu_replay_disabled
    override val menuReplaySelected = R.drawable.menu_replay_selected

    override val menuDirectDisabled = R.drawable.menu_direct_disabled
    override val menuDirectSelected = R.drawable.menu_direct_selected

    override val menuNewsDisabled = R.drawable.menu_news_disabled
    override val menuNewsSelected = R.drawable.menu_news_selected

    override val menuHomeDisabled = R.drawable.menu_home_disabled
    override val menuHomeSelected = R.drawable.menu_home_selected

    /**
     * Stop, pause and play each come in a plain and a Transparent variant. icLoading and
     * icPlayCircle have no such twin, so code that switches between variants cannot assume every
     * playback icon has one.
     */
    override val icStop = R.drawable.ic_stop
    override val icStopTransparent = R.drawable.ic_stop_transparent
    override val icPause = R.drawable.ic_pause
    override val icPauseTransparent = R.drawable.ic_pause_transparent
    override val icLoading = R.drawable.ic_loading
    override val icPlay = R.drawable.ic_play
    override val icPlayTransparent = R.drawable.ic_play_transparent
    override val icPlayCircle = R.drawable.ic_play_circle

    override val icChevronRight = R.drawable.ic_chevron_right
    override val icArrow = R.drawable.ic_arrow
    override val icCalendar = R.drawable.ic_calendar
    override val icEvent = R.drawable.ic_event
    override val icSetting = R.drawable.ic_setting
    override val icVideo = R.drawable.ic_video
    override val icCameraPlay = R.drawable.ic_camera_play
    override val icSearch = R.drawable.ic_search
    override val icPageError = R.drawable.ic_page_error
    override val icLikeAdd = R.drawable.ic_like_add
    override val icLikeRemove = R.drawable.ic_like_remove
    override val icReload = R.drawable.ic_reload
    override val icNearMe = R.drawable.ic_near_me
    override val icList = R.drawable.ic_list
    override val icPhone = R.drawable.ic_phone
    override val icMail = R.drawable.ic_mail
    override val icMessenger = R.drawable.ic_messenger
    override val icWhatsApp = R.drawable.ic_whatsapp
    override val icReact = R.drawable.ic_react
    override val icProgramGrid = R.drawable.ic_program_grid
    override val icCenter = R.drawable.ic_center
    override val icMusic = R.drawable.ic_music
    /**
     * The property spells TopBar as two words while the file name has topbar as one, so a search
     * by converted name misses this entry.
     */
    override val icF3TopBar = R.drawable.ic_f3_topbar
    override val icShare = R.drawable.ic_share
    override val icClose = R.drawable.ic_close
    override val icSleepMoon = R.drawable.ic_sleep_moon

    override val icSudokuCheck = R.drawable.ic_sudoku_check
    override val icSudokuInvert = R.drawable.ic_sudoku_invert
    override val icSudokuClear = R.drawable.ic_sudoku_clear

    /**
     * Fallbacks cover three shapes (square, landscape and portrait), a separate square variant and
     * several themed backgrounds. This class only supplies the IDs and chooses none of them.
     */
    override val fallbackSquare = R.drawable.fallback_square
    override val fallbackLandscape = R.drawable.fallback_landscape
    override val fallbackSquareWebRadio = R.drawable.fallback_square_webradio
    override val fallbackPortrait = R.drawable.fallback_portrait
    override val fallbackBackgroundElection = R.drawable.fallback_background_election
    override val fallbackBackgroundHoroscope = R.drawable.fallback_background_horoscope
    /**
     * The six generic backgrounds, numbered 01 to 06, are separate properties rather than a list.
     * A seventh would need a new property here and in the interface.
     */
    override val fallbackBackgroundGeneric01 = R.drawable.fallback_background_generic_01
    override val fallbackBackgroundGeneric02 = R.drawable.fallback_background_generic_02
    override val fallbackBackgroundGeneric03 = R.drawable.fallback_background_generic_03
    override val fallbackBackgroundGeneric04 = R.drawable.fallback_background_generic_04
    override val fallbackBackgroundGeneric05 = R.drawable.fallback_background_generic_05
    override val fallbackBackgroundGeneric06 = R.drawable.fallback_background_generic_06


    /**
     * The numeric indicators carry their number only in the property name. No lookup by value is
     * built here, so turning a number into an ID is up to the caller.
     */
    override val indicatorAudioDescription = R.drawable.indicator_audio_description
    override val indicatorVm = R.drawable.indicator_vm
    override val indicatorSubtitles = R.drawable.indicator_subtitles
    override val indicator10 = R.drawable.indicator_10
    override val indicator12 = R.drawable.indicator_12
    override val indicator16 = R.drawable.indicator_16
    override val indicator18 = R.drawable.indicator_18

    /**
     * This on/off pair is separate from icLikeAdd and icLikeRemove above. Both pairs point at
     * distinct resources, so changing one set leaves the other unchanged.
     */
    override val actionFavoriteOn = R.drawable.action_favorite_on
    override val actionFavoriteOff = R.drawable.action_favorite_off

    override val slideUp = R.drawable.slide_up
    override val slideDown = R.drawable.slide_down

    override val france3Bkg = R.drawable.france3_bkg

    override val weatherUv = R.drawable.weather_uv
    override val weatherWind = R.drawable.weather_wind
    override val weatherHumidity = R.drawable.weather_humidity

    override val favoritesEmpty = R.drawable.favorites_empty

    override val sudokuLogo = R.drawable.sudoku_logo
    override val sudokuVictory = R.drawable.sudoku_victory

    override val horoscopeConceptCover = R.drawable.horoscope_concept_cover
    override val gameCover = R.drawable.game_cover

    override val boardingFranceBleuLogo = R.drawable.boarding_francebleu_logo

    /**
     * Weather icons are keyed by numbered codes, and the sequence is not uniform. Some codes have
     * a j and an n variant, some pairs of codes share one file joined in its name, and the rest
     * have a single file. Check each code's shape before adding or looking one up.
     */
    override val wiconP1jP1bisj = R.drawable.wicon_p1j_p1bisj
    override val wiconP1nP1bisn = R.drawable.wicon_p1n_p1bisn

    override val wiconP2jP2bisj = R.drawable.wicon_p2j_p2bisj
    override val wiconP2nP2bisn = R.drawable.wicon_p2n_p2bisn

    override val wiconP3P3bis = R.drawable.wicon_p3_p3bis

    override val wiconP4j = R.drawable.wicon_p4j
    override val wiconP4n = R.drawable.wicon_p4n

    override val wiconP5jP5bisj = R.drawable.wicon_p5j_p5bisj
    override val wiconP5nP5bisn = R.drawable.wicon_p5n_p5bisn

    override val wiconP6P6bis = R.drawable.wicon_p6_p6bis

    override val wiconP7P7bis = R.drawable.wicon_p7_p7bis

    override val wiconP8P8bis = R.drawable.wicon_p8_p8bis

    override val wiconP9 = R.drawable.wicon_p9

    override val wiconP10j = R.drawable.wicon_p10j
    override val wiconP10n = R.drawable.wicon_p10n

    override val wiconP11 = R.drawable.wicon_p11

    override val wiconP12j = R.drawable.wicon_p12j
    override val wiconP12n = R.drawable.wicon_p12n

    override val wiconP13 = R.drawable.wicon_p13

    override val wiconP14 = R.drawable.wicon_p14

    override val wiconP15 = R.drawable.wicon_p15

    override val wiconP16 = R.drawable.wicon_p16

    override val wiconP17j = R.drawable.wicon_p17j
    override val wiconP17n = R.drawable.wicon_p17n

    override val wiconP18 = R.drawable.wicon_p18

    override val wiconP19j = R.drawable.wicon_p19j
    override val wiconP19n = R.drawable.wicon_p19n

    override val wiconP20 = R.drawable.wicon_p20

    override val wiconP21j = R.drawable.wicon_p21j
    override val wiconP21n = R.drawable.wicon_p21n

    override val wiconP22 = R.drawable.wicon_p22

    override val wiconP23 = R.drawable.wicon_p23

    override val wiconP24j = R.drawable.wicon_p24j
    override val wiconP24n = R.drawable.wicon_p24n

    override val wiconP25 = R.drawable.wicon_p25

    override val wiconP26j = R.drawable.wicon_p26j
    override val wiconP26n = R.drawable.wicon_p26n

    override val wiconP27 = R.drawable.wicon_p27

    override val wiconP28j = R.drawable.wicon_p28j
    override val wiconP28n = R.drawable.wicon_p28n

    override val wiconP29 = R.drawable.wicon_p29

    override val wiconP30j = R.drawable.wicon_p30j
    override val wiconP30n = R.drawable.wicon_p30n

    /**
     * wiconDefault is the only weather-icon entry with no code in its name.
     */
    override val wiconDefault = R.drawable.wicon_default

    /**
     * These backgrounds form a grid of four settings (mountain, sea, village and city) by the same
     * seven conditions in the same order, so each setting has exactly seven entries. Adding a
     * condition or a setting means filling the whole row or column to keep the grid complete.
     */
    override val biomeMountainNight = R.drawable.biome_mountain_night
    override val biomeMountainCloudy = R.drawable.biome_mountain_cloudy
    override val biomeMountainOvercast = R.drawable.biome_mountain_overcast
    override val biomeMountainRain = R.drawable.biome_mountain_rain
    override val biomeMountainThunderstorm = R.drawable.biome_mountain_thunderstorm
    override val biomeMountainSnow = R.drawable.biome_mountain_snow
    override val biomeMountainSun = R.drawable.biome_mountain_sun

    override val biomeSeaNight = R.drawable.biome_sea_night
    override val biomeSeaCloudy = R.drawable.biome_sea_cloudy
    override val biomeSeaOvercast = R.drawable.biome_sea_overcast
    override val biomeSeaRain = R.drawable.biome_sea_rain
    override val biomeSeaThunderstorm = R.drawable.biome_sea_thunderstorm
    override val biomeSeaSnow = R.drawable.biome_sea_snow
    override val biomeSeaSun = R.drawable.biome_sea_sun

    override val biomeVillageNight = R.drawable.biome_village_night
    override val biomeVillageCloudy = R.drawable.biome_village_cloudy
    override val biomeVillageOvercast = R.drawable.biome_village_overcast
    override val biomeVillageRain = R.drawable.biome_village_rain
    override val biomeVillageThunderstorm = R.drawable.biome_village_thunderstorm
    override val biomeVillageSnow = R.drawable.biome_village_snow
    override val biomeVillageSun = R.drawable.biome_village_sun

    override val biomeCityNight = R.drawable.biome_city_night
    override val biomeCityCloudy = R.drawable.biome_city_cloudy
    override val biomeCityOvercast = R.drawable.biome_city_overcast
    override val biomeCityRain = R.drawable.biome_city_rain
    override val biomeCityThunderstorm = R.drawable.biome_city_thunderstorm
    override val biomeCitySnow = R.drawable.biome_city_snow
    override val biomeCitySun = R.drawable.biome_city_sun

    /**
     * Unlike most groups above, these last two IDs have no paired or variant drawable.
     */
    override val episode = R.drawable.episode
    override val favoriteAddShow = R.drawable.favorite_add_show
}
