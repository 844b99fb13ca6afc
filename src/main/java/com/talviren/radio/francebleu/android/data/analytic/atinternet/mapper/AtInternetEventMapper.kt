/*
 * Translates a domain TrackingEvent into the GestureEvent model used for AT Internet tracking,
 * leaving the actual event construction to eight injected per-area mappers. The public
 * mapToGestureEvent checks the event's concrete subtype and either calls a mapper directly or
 * passes the event to a private helper for the Home, Replay, Engage, TrafficInfo, Settings and
 * Sudoku families, which repeats the same subtype dispatch one level deeper. The class keeps no
 * state of its own beyond those mappers, so calls need no particular order. Payload fields such as
 * titles, station values and difficulty are read from the event and passed through unchanged.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper

import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.ActualityGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.EngageGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.HomeGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.NewsGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.OtherGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.ReplayGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.SettingsGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.TrafficInfoGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Article
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Concept
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Credits
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Engage
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Expression
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Home
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.News
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Replay
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Secondary
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Settings
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Sudoku
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.TrafficInfo
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Weather

/**
 * Class Mapper for [TrackingEvent] type models
 */
class AtInternetEventMapper(
    private val homeGestureEventMapper: HomeGestureEventMapper,
    private val newsGestureEventMapper: NewsGestureEventMapper,
    private val otherGestureEventMapper: OtherGestureEventMapper,
    private val engageGestureEventMapper: EngageGestureEventMapper,
    private val replayGestureEventMapper: ReplayGestureEventMapper,
    private val settingsGestureEventMapper: SettingsGestureEventMapper,
    private val actualityGestureEventMapper: ActualityGestureEventMapper,
    private val trafficInfoGestureEventMapper: TrafficInfoGestureEventMapper
) {

    /**
     * Entry point: returns whatever GestureEvent the collaborator chosen for the event's subtype
     * produces; nothing is cached, filtered or altered here.
     */
    fun mapToGestureEvent(event: TrackingEvent): GestureEvent {
        // The when is used as an expression with no else branch, so Kotlin requires it to cover
        // every subtype of the sealed TrackingEvent hierarchy; adding a new subtype stops
        // compilation until a branch is added here or in one of the helpers. Branches are tested
        // top to bottom and the first matching is check wins.
        return when (event) {
            is Home -> {
                // Whole families are handed to helpers that narrow the subtype further; the smart
                // cast from the is check lets event be passed as Home without an explicit cast.
                mapToHomeGestureEvent(event)
            }

            is Replay -> {
                mapToReplayGestureEvent(event)
            }

            is Engage -> {
                mapToEngageGestureEvent(event)
            }

            is TrafficInfo -> {
                mapToTrafficInfoGestureEvent(event)
            }

            is Settings -> {
                mapToSettingsGestureEvent(event)
            }

            is Credits.LegalNotice -> {
                // Credits events have no helper of their own; each of the three is routed straight
                // to the settings mapper and carries no payload.
                settingsGestureEventMapper.mapToCreditsLegalNoticeEvent()
            }

            is Credits.Privacy -> {
                settingsGestureEventMapper.mapToCreditsPrivacyEvent()
            }

            is Credits.Licences -> {
                settingsGestureEventMapper.mapToCreditsLicensesEvent()
            }

            is Weather.ChangeCity -> {
                // Weather.ChangeCity goes to the other mapper, unlike Home.Weather, which the Home
                // helper sends to the home mapper.
                otherGestureEventMapper.mapToWeatherChangeCityEvent()
            }

            is Secondary.PrimaryChangeDismiss -> {
                // The Secondary primary-change prompts and the News add and update events below
                // all share the news mapper, and none of them passes data from the event.
                newsGestureEventMapper.mapTopPrimaryChangeDismissEvent()
            }

            is Secondary.PrimaryChangeContinue -> {
                newsGestureEventMapper.mapToPrimaryChangeContinueEvent()
            }

            is Secondary.PrimaryChangeShow -> {
                newsGestureEventMapper.mapToPrimaryChangeShowEvent()
            }

            is News.Add -> {
                newsGestureEventMapper.mapToNewsAddEvent()
            }

            is News.Update -> {
                newsGestureEventMapper.mapTopNewsUpdateEvent()
            }

            is Sudoku -> {
                // Sudoku events also end up in the other mapper, through a helper that forwards
                // the game difficulty.
                mapToSudokuGestureEvent(event)
            }

            is Article.ArticleNext -> {
                actualityGestureEventMapper.mapToArticleNextEvent()
            }

            is Article.Share -> {
                // From here to the end of the when, each branch reads a single title from the
                // smart-cast event and passes it as the only argument; Article.ArticleNext above
                // is the one actuality event mapped with no argument.
                actualityGestureEventMapper.mapToArticleShareEvent(event.articleTitle)
            }

            is Concept.AddFavorite -> {
                actualityGestureEventMapper.mapToConceptAddFavoriteEvent(event.conceptTitle)
            }

            is Concept.RemoveFavorite -> {
                actualityGestureEventMapper.mapToConceptRemoveFavoriteEvent(event.conceptTitle)
            }

            is Concept.Share -> {
                actualityGestureEventMapper.mapToConceptShareEvent(event.conceptTitle)
            }

            is Expression.Share -> {
                actualityGestureEventMapper.mapToExpressionShareEvent(event.expressionTitle)
            }
        }
    }

    /**
     * Replay family dispatch; the same exhaustiveness rule applies, so a new Replay subtype must
     * be matched here. Three title fields are used depending on the subtype: expressionTitle for
     * last-episode, listen and latest-news items, conceptTitle for must-see, recommendation and
     * podcast cards, and replayTitle for video details and play.
     */
    private fun mapToReplayGestureEvent(replay: Replay): GestureEvent {
        return when (replay) {
            is Replay.LastEpisode.Add -> {
                replayGestureEventMapper.mapToReplayLastEpisodeAddEvent()
            }

            is Replay.LastEpisode.Card -> {
                replayGestureEventMapper.mapToReplayLastEpisodeCardEvent(replay.expressionTitle)
            }

            is Replay.LastEpisode.Play -> {
                replayGestureEventMapper.mapToReplayLastEpisodePlayEvent(replay.expressionTitle)
            }

            is Replay.LastEpisode.SeeMore -> {
                // Add, SeeMore and ConceptSearch actions carry no title; only card, details and
                // play taps identify the item they concern.
                replayGestureEventMapper.mapToReplayLastEpisodeSeeMoreEvent()
            }

            is Replay.MustSeeCard -> {
                replayGestureEventMapper.mapToReplayMustSeeCardEvent(replay.conceptTitle)
            }

            is Replay.RecommendationCard -> {
                replayGestureEventMapper.mapToReplayRecommendationCardEvent(replay.conceptTitle)
            }

            is Replay.Video.Details -> {
                replayGestureEventMapper.mapToReplayVideoDetailsEvent(replay.replayTitle)
            }

            is Replay.Video.SeeMore -> {
                replayGestureEventMapper.mapToReplayVideoSeeMoreEvent()
            }

            is Replay.Video.Play -> {
                replayGestureEventMapper.mapToReplayVideoPlayEvent(replay.replayTitle)
            }

            is Replay.Podcast.Card -> {
                replayGestureEventMapper.mapToReplayPodcastCardEvent(replay.conceptTitle)
            }

            is Replay.Podcast.SeeMore -> {
                replayGestureEventMapper.mapToReplayPodcastSeeMoreEvent()
            }

            is Replay.Listen.Card -> {
                replayGestureEventMapper.mapToReplayListenCardEvent(replay.expressionTitle)
            }

            is Replay.Listen.Play -> {
                replayGestureEventMapper.mapToReplayListenPlayEvent(replay.expressionTitle)
            }

            is Replay.LatestNews.Card -> {
                replayGestureEventMapper.mapToReplayLatestNewsCardEvent(replay.expressionTitle)
            }

            is Replay.LatestNews.Play -> {
                replayGestureEventMapper.mapToReplayLatestNewsEvent(replay.expressionTitle)
            }

            is Replay.ConceptSearch -> {
                replayGestureEventMapper.mapToReplayConceptSearchEvent()
            }
        }
    }

    /**
     * Home screen dispatch, all to the home mapper; branches that identify an item forward one
     * field such as a replay, article, rubric, folder, listen or event title, while section-level
     * taps pass nothing.
     */
    private fun mapToHomeGestureEvent(home: Home): GestureEvent {
        return when (home) {
            is Home.Alert -> {
                homeGestureEventMapper.mapToAlertEvent()
            }

            is Home.Replay.SeeMore -> {
                homeGestureEventMapper.mapToReplaySeeMoreEvent()
            }

            is Home.Replay.Details -> {
                homeGestureEventMapper.mapToReplayDetailsEvent(home.replayTitle)
            }

            is Home.News.SeeMore -> {
                homeGestureEventMapper.mapToNewsSeeMoreEvent()
            }

            is Home.News.Article -> {
                homeGestureEventMapper.mapToNewsArticleEvent(home.articleTitle)
            }

            is Home.CallStation -> {
                homeGestureEventMapper.mapToCallStationEvent()
            }

            is Home.Live.RadioLive -> {
                // Live entries forward different kinds of value: the radio station for RadioLive,
                // a TV station id for TvLive, and nothing for MusicLive or the live carousel
                // SeeMore.
                homeGestureEventMapper.mapToRadioLiveEvent(home.radioStation)
            }

            is Home.Live.TvLive -> {
                homeGestureEventMapper.mapToTvLiveEvent(home.tvStationId)
            }

            is Home.Live.MusicLive -> {
                homeGestureEventMapper.mapToMusicLiveEvent()
            }

            is Home.Live.SeeMore -> {
                homeGestureEventMapper.mapToCarouselLiveSeeMoreEvent()
            }

            is Home.Settings -> {
                // Home.Settings is the home-screen entry to settings and goes to the home mapper,
                // not to the settings mapper used by the Settings family.
                homeGestureEventMapper.mapToSettingsEvent()
            }

            is Home.Rubric -> {
                homeGestureEventMapper.mapToRubricEvent(home.rubricTitle)
            }

            is Home.Games.Access -> {
                homeGestureEventMapper.mapToGamesAccessEvent()
            }

            is Home.Games.Article -> {
                homeGestureEventMapper.mapToGamesArticleEvent(home.articleTitle)
            }

            is Home.Folder -> {
                homeGestureEventMapper.mapToFolderEvent(home.folderTitle)
            }

            is Home.Listen.SeeMoreClick -> {
                homeGestureEventMapper.mapToListenSeeMoreClickEvent()
            }

            is Home.Listen.DetailsClick -> {
                homeGestureEventMapper.mapToListenDetailsClickEvent(home.listenTitle)
            }

            is Home.Listen.PlayClick -> {
                homeGestureEventMapper.mapToListenPlayClickEvent(home.listenTitle)
            }

            is Home.Event.Article -> {
                homeGestureEventMapper.mapToEventArticleClickEvent(home.eventTitle)
            }

            is Home.Event.SeeMore -> {
                homeGestureEventMapper.mapToEventSeeMoreClickEvent()
            }

            is Home.National.Article -> {
                homeGestureEventMapper.mapToNationalArticleClickEvent(home.articleTitle)
            }

            is Home.National.SeeMore -> {
                homeGestureEventMapper.mapToNationalSeeMoreClickEvent()
            }

            is Home.Horoscope.Expression -> {
                // Both horoscope actions map without any data from the event, unlike the Listen
                // details and play taps above, which forward listenTitle.
                homeGestureEventMapper.mapToHoroscopeExpressionClickEvent()
            }

            is Home.Horoscope.PlayClick -> {
                homeGestureEventMapper.mapToHoroscopeExpressionPlayClickEvent()
            }

            is Home.Weather -> {
                // Home.Weather is a tap on the home weather section; changing city is the separate
                // top-level Weather.ChangeCity event.
                homeGestureEventMapper.mapToWeatherClickEvent()
            }
        }
    }

    /**
     * Engage family dispatch: each of the eight subtypes maps to its own engage mapper method and
     * none passes event data, so the result depends only on the subtype.
     */
    private fun mapToEngageGestureEvent(engage: Engage): GestureEvent {
        return when (engage) {
            is Engage.Message -> {
                engageGestureEventMapper.mapToMessageEvent()
            }

            is Engage.Poll -> {
                engageGestureEventMapper.mapToPollEvent()
            }

            is Engage.ReactToLive -> {
                engageGestureEventMapper.mapToReactToLiveEvent()
            }

            is Engage.OpenCombined -> {
                engageGestureEventMapper.mapToOpenCombinedEvent()
            }

            is Engage.OpenPoll -> {
                engageGestureEventMapper.mapToOpenPollEvent()
            }

            is Engage.OpenVocal -> {
                engageGestureEventMapper.mapToOpenVocalEvent()
            }

            is Engage.ParticipatePoll -> {
                engageGestureEventMapper.mapToParticipatePollEvent()
            }

            is Engage.ParticipateVocal -> {
                engageGestureEventMapper.mapToParticipateVocalEvent()
            }
        }
    }

    /**
     * Traffic info dispatch over five payload-free subtypes, each mapped to its own traffic info
     * mapper method.
     */
    private fun mapToTrafficInfoGestureEvent(info: TrafficInfo): GestureEvent {
        return when (info) {
            is TrafficInfo.Close -> {
                trafficInfoGestureEventMapper.mapToCloseEvent()
            }

            is TrafficInfo.Customize -> {
                trafficInfoGestureEventMapper.mapToCustomizeEvent()
            }

            is TrafficInfo.Details -> {
                trafficInfoGestureEventMapper.mapDetailsEvent()
            }

            is TrafficInfo.Invert -> {
                trafficInfoGestureEventMapper.mapInvertEvent()
            }

            is TrafficInfo.SeeMore -> {
                trafficInfoGestureEventMapper.mapSeeMoreEvent()
            }
        }
    }

    /**
     * Settings family dispatch over four payload-free subtypes; the Credits events are handled in
     * mapToGestureEvent but reach the same settings mapper.
     */
    private fun mapToSettingsGestureEvent(settings: Settings): GestureEvent {
        return when (settings) {
            is Settings.Improve -> {
                settingsGestureEventMapper.mapToImproveEvent()
            }

            is Settings.Review -> {
                settingsGestureEventMapper.mapToReviewEvent()
            }

            is Settings.Mediator -> {
                settingsGestureEventMapper.mapToMediatorEvent()
            }

            is Settings.Notification -> {
                settingsGestureEventMapper.mapToNotificationEvent()
            }
        }
    }

    /**
     * Sudoku dispatch: every game action forwards the event's difficulty unchanged, so start,
     * resume and complete events differ only in which mapper method is called.
     */
    private fun mapToSudokuGestureEvent(sudoku: Sudoku): GestureEvent {
        return when (sudoku) {
            is Sudoku.ResumeGame -> {
                otherGestureEventMapper.mapToSudokuResumeGameEvent(sudoku.difficulty)
            }

            is Sudoku.CompleteGame -> {
                otherGestureEventMapper.mapToSudokuCompleteGameEvent(sudoku.difficulty)
            }

            is Sudoku.StartGame -> {
                otherGestureEventMapper.mapToSudokuStartGameEvent(sudoku.difficulty)
            }
        }
    }
}
