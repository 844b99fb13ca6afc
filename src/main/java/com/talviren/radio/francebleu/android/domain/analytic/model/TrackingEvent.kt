/*
 * Defines a closed hierarchy of analytics event values, grouped into nested sealed interfaces.
 * Data objects are events with no payload, and data classes carry a title, id or station whose
 * values decide equality. Because every level is sealed, a `when` over TrackingEvent or over any
 * group can be exhaustive without an else branch, so adding a case makes each such `when` fail to
 * compile until it handles the new type.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

/**
 * Subtypes of a sealed interface must live in the same module and package, so every event kind has
 * to be declared in this hierarchy.
 */
sealed interface TrackingEvent {

    /**
     * Home nests further sealed groups such as Listen, Live and News, so a handler can match a
     * whole section with one `is` check or match each leaf separately.
     */
    sealed interface Home : TrackingEvent {

        data class Folder(val folderTitle: String) : Home

        data class Rubric(val rubricTitle: String) : Home

        data object Alert : Home
        data object Weather : Home

        sealed interface Listen : Home {

            data object SeeMoreClick : Listen

            data class DetailsClick(val listenTitle: String) : Listen

            data class PlayClick(val listenTitle: String) : Listen
        }

        sealed interface Replay : Home {

            data object SeeMore : Replay

            data class Details(val replayTitle: String) : Replay
        }

        sealed interface Live : Home {

            data object SeeMore : Live

            data object MusicLive : Live

            /**
             * RadioLive holds the whole RadioStation, so its equality and hashCode follow
             * RadioStation's own equals.
             */
            data class RadioLive(val radioStation: RadioStation) : Live

            /**
             * TvLive carries only an integer id rather than a station object.
             */
            data class TvLive(val tvStationId: Int) : Live
        }

        sealed interface Event : Home {

            data object SeeMore : Event

            data class Article(val eventTitle: String) : Event
        }

        sealed interface News : Home {

            data object SeeMore : News

            data class Article(val articleTitle: String) : News
        }

        sealed interface Horoscope : Home {

            data object PlayClick : Horoscope

            data object Expression : Horoscope
        }

        sealed interface National : Home {

            data object SeeMore : National

            data class Article(val articleTitle: String) : National
        }

        sealed interface Games : Home {

            data object Access : Games

            data class Article(val articleTitle: String) : Games
        }

        data object Settings : Home

        data object CallStation : Home
    }

    sealed interface Engage : TrackingEvent {

        data object Poll : Engage

        data object ParticipatePoll : Engage

        data object OpenPoll : Engage

        data object OpenVocal : Engage

        data object ParticipateVocal : Engage

        data object ReactToLive : Engage

        data object OpenCombined : Engage

        data object Message : Engage
    }

    /**
     * This top-level News is a different type from Home.News, so a match on one never catches
     * events of the other.
     */
    sealed interface News : TrackingEvent {

        data object Add : News

        data object Update : News
    }

    sealed interface Settings : TrackingEvent {

        data object Notification : Settings

        data object Improve : Settings

        data object Review : Settings

        data object Mediator : Settings
    }

    sealed interface Expression : TrackingEvent {

        data class Share(val expressionTitle: String) : Expression
    }

    sealed interface Replay : TrackingEvent {

        /**
         * LatestNews and LastEpisode each have their own Card and Play classes, so matching on the
         * enclosing interface tells them apart even though the payloads have the same shape.
         */
        sealed interface LatestNews : Replay {
            data class Card(val expressionTitle: String) : LatestNews

            data class Play(val expressionTitle: String) : LatestNews
        }

        sealed interface LastEpisode : Replay {
            data object SeeMore : LastEpisode

            data object Add : LastEpisode

            data class Card(val expressionTitle: String) : LastEpisode

            data class Play(val expressionTitle: String) : LastEpisode
        }

        data object ConceptSearch : Replay

        data class MustSeeCard(val conceptTitle: String) : Replay

        data class RecommendationCard(val conceptTitle: String) : Replay

        sealed interface Podcast : Replay {
            /**
             * Card declares LastEpisode as its supertype, not Podcast, so `is Podcast` is false
             * for it and `is LastEpisode` is true.
             */
            data class Card(val conceptTitle: String) : LastEpisode

            data object SeeMore : Podcast
        }

        sealed interface Video : Replay {

            data object SeeMore : Video

            data class Details(val replayTitle: String) : Video

            data class Play(val replayTitle: String) : Video
        }

        sealed interface Listen : Replay {

            /**
             * Card and Play here also implement LastEpisode, so an exhaustive `when` over Listen
             * has no cases, and these values fall under LastEpisode branches.
             */
            data class Card(val expressionTitle: String) : LastEpisode

            data class Play(val expressionTitle: String) : LastEpisode
        }
    }

    sealed interface Credits : TrackingEvent {

        data object Licences : Credits

        data object Privacy : Credits

        data object LegalNotice : Credits
    }

    sealed interface Article : TrackingEvent {

        data class Share(val articleTitle: String) : Article

        data object ArticleNext : Article
    }

    sealed interface Concept : TrackingEvent {

        data class Share(val conceptTitle: String) : Concept

        data class AddFavorite(val conceptTitle: String) : Concept

        data class RemoveFavorite(val conceptTitle: String) : Concept
    }

    sealed interface Weather : TrackingEvent {

        data object ChangeCity : Weather
    }

    sealed interface Secondary : TrackingEvent {

        data object PrimaryChangeContinue : Secondary

        data object PrimaryChangeDismiss : Secondary

        data object PrimaryChangeShow : Secondary
    }

    sealed interface Sudoku : TrackingEvent {
        /**
         * The difficulty is passed as a plain String, and no set of allowed values is enforced at
         * this level.
         */
        data class StartGame(val difficulty: String) : Sudoku
        data class ResumeGame(val difficulty: String) : Sudoku
        data class CompleteGame(val difficulty: String) : Sudoku
    }

    /**
     * TrafficInfo events carry no payload, so every instance of each one is equal and they can be
     * compared by identity.
     */
    sealed interface TrafficInfo : TrackingEvent {
        data object SeeMore : TrafficInfo
        data object Invert : TrafficInfo
        data object Close : TrafficInfo
        data object Customize : TrafficInfo
        data object Details : TrafficInfo
    }
}
