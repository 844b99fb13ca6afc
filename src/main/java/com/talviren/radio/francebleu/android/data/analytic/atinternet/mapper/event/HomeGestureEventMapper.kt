/*
 * Builds GestureEvent values for taps on home screen sections. Apart from mapToAlertEvent (TOUCH)
 * and mapToCallStationEvent (EXIT), every event uses NAVIGATION and sets level2 to the section.
 * The name identifies what was tapped: SEE_MORE for section links, a slugified title for items, or
 * a fixed label. The only state is the injected RadioStationMapper, which only mapToRadioLiveEvent
 * uses.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

/**
 * radioStationMapper is read only by mapToRadioLiveEvent; every other method builds its event from
 * constants or its own argument.
 */
class HomeGestureEventMapper(
    private val radioStationMapper: RadioStationMapper,
) {

    /**
     * The alert banner event uses TOUCH and sets no level2, unlike most events in this class.
     */
    fun mapToAlertEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "banniere_alerte",
        )

    /**
     * Both replay events use level2 "replay_FR3". The see-more one is named SEE_MORE and the
     * detail one uses the slugified title, so both land in the same section.
     */
    fun mapToReplaySeeMoreEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = SEE_MORE,
            level2 = "replay_FR3",
        )

    fun mapToReplayDetailsEvent(replayTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = AnalyticUtil.slugify(replayTitle),
            level2 = "replay_FR3",
        )

    fun mapToNewsSeeMoreEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = SEE_MORE,
            level2 = "pres_de_chez_moi",
        )

    fun mapToNewsArticleEvent(articleTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = AnalyticUtil.slugify(articleTitle),
            level2 = "pres_de_chez_moi",
        )

    /**
     * This is the only EXIT event in the class, and it sets no level2.
     */
    fun mapToCallStationEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.EXIT,
            name = "intervenir_appel",
        )

    /**
     * The station is not sent directly. Its name joins "liveFRB::" with the id from
     * radioStationMapper.mapToFranceBleu, so a mapped id X gives "liveFRB::X".
     */
    fun mapToRadioLiveEvent(radioStation: RadioStation) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "liveFRB::" + radioStationMapper.mapToFranceBleu(radioStation).id,
            level2 = "carrousel_des_lives",
        )

    /**
     * The index is inserted with %d, so index 2 gives "liveFR3::2". The three live-carousel
     * methods and the carousel see-more share level2 "carrousel_des_lives".
     */
    fun mapToTvLiveEvent(index: Int) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "liveFR3::%d".format(index),
            level2 = "carrousel_des_lives",
        )

    /**
     * This fixed name keeps its percent sign and accented letter because it is not passed through
     * slugify, unlike the title-based names.
     */
    fun mapToMusicLiveEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "live_100%chansonfrançaise",
            level2 = "carrousel_des_lives",
        )

    /**
     * The settings, games access and weather events repeat one label in both name and level2.
     */
    fun mapToSettingsEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "reglages",
            level2 = "reglages",
        )

    fun mapToCarouselLiveSeeMoreEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = SEE_MORE,
            level2 = "carrousel_des_lives",
        )

    fun mapToRubricEvent(rubricTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = AnalyticUtil.slugify(rubricTitle),
            level2 = "rubriques",
        )

    fun mapToGamesAccessEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "les_jeux_concours_et_quiz",
            level2 = "les_jeux_concours_et_quiz",
        )

    fun mapToGamesArticleEvent(articleTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = AnalyticUtil.slugify(articleTitle),
            level2 = "les_jeux_concours_et_quiz",
        )

    fun mapToFolderEvent(folderTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = AnalyticUtil.slugify(folderTitle),
            level2 = "en_ce_moment",
        )

    fun mapToListenSeeMoreClickEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = SEE_MORE,
            level2 = "a_ecouter",
        )

    fun mapToListenDetailsClickEvent(listenTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = AnalyticUtil.slugify(listenTitle),
            level2 = "a_ecouter",
        )

    /**
     * Prefixing "play_" to the slug keeps playing distinct from opening details for the same
     * title; both share level2 "a_ecouter".
     */
    fun mapToListenPlayClickEvent(listenTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "play_" + AnalyticUtil.slugify(listenTitle),
            level2 = "a_ecouter",
        )

    fun mapToEventArticleClickEvent(eventTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = AnalyticUtil.slugify(eventTitle),
            level2 = "agenda_des_sorties",
        )

    fun mapToEventSeeMoreClickEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = SEE_MORE,
            level2 = "agenda_des_sorties",
        )

    fun mapToNationalArticleClickEvent(articleTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = AnalyticUtil.slugify(articleTitle),
            level2 = "ca_se_passe_en_France",
        )

    fun mapToNationalSeeMoreClickEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = SEE_MORE,
            level2 = "ca_se_passe_en_France",
        )

    /**
     * The horoscope events use fixed names but share level2 "a_ecouter" with the listen methods,
     * so they count under the same section.
     */
    fun mapToHoroscopeExpressionClickEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "detail_horoscope",
            level2 = "a_ecouter",
        )

    fun mapToHoroscopeExpressionPlayClickEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "play_horoscope",
            level2 = "a_ecouter",
        )

    fun mapToWeatherClickEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.NAVIGATION,
            name = "meteo",
            level2 = "meteo",
        )

    /**
     * SEE_MORE is the name for every see-more link, so only level2 shows which section it came
     * from.
     */
    companion object {
        private const val SEE_MORE = "voir_plus"
    }
}
