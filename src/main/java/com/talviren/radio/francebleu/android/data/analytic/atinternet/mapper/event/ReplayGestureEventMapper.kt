/*
 * Builds the analytics GestureEvent for each tap on the replay screens, and every one is tagged as
 * a NAVIGATION click. Each method pairs a fixed screenName for its section with an elementName.
 * That elementName is the slugified title passed in, that slug wrapped by the PLAY template, or a
 * fixed label. The class holds no state, so calls can come in any order. The only shared values
 * are the two companion constants.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil

class ReplayGestureEventMapper {

    /**
     * Card taps send only the slugified title, so two cards whose titles slugify to the same text
     * cannot be told apart in the data.
     */
    fun mapToReplayRecommendationCardEvent(conceptTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = AnalyticUtil.slugify(conceptTitle),
        screenName = "nos_recommandations"
    )

    fun mapToReplayMustSeeCardEvent(conceptTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = AnalyticUtil.slugify(conceptTitle),
        screenName = "les_incontournables"
    )

    /**
     * Uses the same screenName "a_ecouter" as mapToReplayListenPlayEvent below, so only the
     * elementName separates opening the card from pressing play.
     */
    fun mapToReplayListenCardEvent(expressionTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = AnalyticUtil.slugify(expressionTitle),
        screenName = "a_ecouter"
    )

    /**
     * PLAY.format puts the slug in place of %s, so a slug of "mon_titre" becomes "play_mon_titre".
     */
    fun mapToReplayListenPlayEvent(expressionTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = PLAY.format(AnalyticUtil.slugify(expressionTitle)),
        screenName = "a_ecouter"
    )

    fun mapToReplayVideoDetailsEvent(replayTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = AnalyticUtil.slugify(replayTitle),
        screenName = "en_video"
    )

    /**
     * Passes no screenName, so the event gets whatever default GestureEvent declares, not the
     * "en_video" used by the details and see-more events. The slug is prefixed with the literal
     * "replay_fr3_".
     */
    fun mapToReplayVideoPlayEvent(replayTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "replay_fr3_" + AnalyticUtil.slugify(replayTitle)
    )

    fun mapToReplayVideoSeeMoreEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = SEE_MORE,
        screenName = "en_video"
    )

    fun mapToReplayLatestNewsCardEvent(expressionTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = AnalyticUtil.slugify(expressionTitle),
        screenName = "dernier_journal"
    )

    /**
     * Builds the play form of the latest-news event with the PLAY template, matching
     * mapToReplayLatestNewsCardEvent's screenName.
     */
    fun mapToReplayLatestNewsEvent(expressionTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = PLAY.format(AnalyticUtil.slugify(expressionTitle)),
        screenName = "dernier_journal"
    )

    fun mapToReplayLastEpisodeCardEvent(expressionTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = AnalyticUtil.slugify(expressionTitle),
        screenName = "derniers_episodes_favoris"
    )

    fun mapToReplayLastEpisodePlayEvent(expressionTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = PLAY.format(AnalyticUtil.slugify(expressionTitle)),
        screenName = "derniers_episodes_favoris"
    )

    /**
     * Fixed label with no title, so every add tap in this section reports the same elementName.
     */
    fun mapToReplayLastEpisodeAddEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "ajouter",
        screenName = "derniers_episodes_favoris"
    )

    fun mapToReplayLastEpisodeSeeMoreEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = SEE_MORE,
        screenName = "derniers_episodes_favoris"
    )

    fun mapToReplayPodcastSeeMoreEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = SEE_MORE,
        screenName = "les_podcasts_et_series"
    )

    fun mapToReplayPodcastCardEvent(conceptTitle: String) = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = AnalyticUtil.slugify(conceptTitle),
        screenName = "les_podcasts_et_series"
    )

    /**
     * Uses the same literal for both elementName and screenName.
     */
    fun mapToReplayConceptSearchEvent() = GestureEvent(
        annotation = ClickEventAnnotation.NAVIGATION,
        elementName = "recherche_emission",
        screenName = "recherche_emission"
    )

    companion object {
        // Template with exactly one %s, filled by String.format with the slug. A second
        // placeholder would make these one-argument calls throw.
        private const val PLAY = "play_%s"
        // Shared elementName for the see-more taps of the video, last-episode and podcast
        // sections. TrafficInfoGestureEventMapper writes the same text as its own literal, so
        // editing this constant leaves that one unchanged.
        private const val SEE_MORE = "voir_plus"
    }

}
