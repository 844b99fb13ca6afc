/*
 * Declares, as nested interfaces of an otherwise empty class, the text the app asks for, grouped
 * by the feature area each interface is named after. Fixed text is exposed as read-only String
 * properties. Text that depends on input is exposed as functions that take one or more String or
 * Int arguments and return a String. No implementation appears here: a class implementing any of
 * these interfaces must override every member, and one class may implement several interfaces at
 * once. The interfaces hold no state and need no call order, and they can be referenced through
 * the enclosing class name without creating a StringResources instance.
 */
package com.talviren.radio.francebleu.android.present.common.resource

/**
 * Has no constructor parameters, fields or functions of its own, so it serves only as a namespace.
 * Nested interfaces in Kotlin are never inner, so code writes StringResources.CommonStrings and
 * never needs a StringResources object.
 */
class StringResources {

    /**
     * Common Strings
     */

    interface CommonStrings {

        /**
         * Every val in these interfaces is read-only to callers. An implementation may back it
         * with a stored value or a getter that computes the text on each access, so callers should
         * not count on getting the identical String instance back twice.
         */
        val share: String

        val sourceTextFtv: String

        val sourceTextBleu: String

        val sourceFtv: String

        val sourceBleu: String

        val bottomNavNewsTitle: String

        val bottomNavNewsTitleFull: String

        val bottomNavReplayTitle: String

        val bottomNavHomeTitle: String

        val bottomNavDirectTitle: String

        val backDefault: String

        /**
         * Both favourite functions take the variable part already as text and return the finished
         * String. A number or object must be turned into text by the caller before the call.
         */
        fun addItemFavourite(formatArg: String): String

        fun removeItemFavourite(formatArg: String): String
    }

    /**
     * Date Strings
     */
    interface DateStrings{

        /**
         * The event-date functions take Strings, not date types, so any date-to-text conversion
         * happens before the call. In eventDateTwoDate both parameters are String, so swapping
         * them still compiles and only shows up in the output.
         */
        fun eventDateOneDate(formatArg: String): String
        fun eventDateTwoDate(formatArg1: String,formatArg2: String): String


        /**
         * whenDateYesterday needs no input. whenDateHours and whenDateMinutes take their amount as
         * a String rather than an Int, so the caller decides how the number is written, for
         * example "3" rather than 3.
         */
        val whenDateYesterday: String
        fun whenDateHours(formatArg: String): String
        fun whenDateMinutes(formatArg: String): String
    }

    /**
     * Address Strings
     */
    interface AddressStrings{

        /**
         * In this group, addressSearchEmpty takes text, while addressMoreResultAlert takes a raw
         * Int that the implementation must turn into text itself.
         */
        fun addressSearchEmpty(formatArg: String): String
        fun addressMoreResultAlert(formatArg: Int): String

        /**
         * The one-result and no-result alerts are fixed values next to the Int-taking more-result
         * function. Nothing in these declarations picks among them, so the caller decides which
         * member to read.
         */
        val addressSearchCheck: String
        val addressLoadingAlert: String
        val addressOneResultAlert: String
        val addressNoResultAlert: String
        val addressSearchHint: String
        val addressSearchResult: String
        val addressLocationAction: String
        val addressSearchNoSuggestion: String
        val addressSearchLimited: String
        val addressLocationPermission: String
        val addressLocationDisabled: String
        val addressLocationTechnicalError: String

    }


    /**
     * Municipality Strings
     */
    interface MunicipalityStrings{

        /**
         * Same search shape as the address group, but with no loading alert, no
         * location-permission or location-error texts and no no-suggestion text. Code written
         * against AddressStrings therefore cannot be reused as-is against this interface.
         */
        fun municipalitySearchEmpty(formatArg: String): String
        fun municipalityMoreResultAlert(formatArg: Int): String

        val municipalitySearchCheck: String
        val municipalityOneResultAlert: String
        val municipalityNoResultAlert: String
        val municipalitySearchHint: String
        val municipalitySearchResult: String
        val municipalityLocationAction: String
        val municipalitySearchLimited: String

    }
    /**
     * Settings Strings
     */
    interface SettingsStrings{

        /**
         * All members here are fixed texts except the single function at the end. An
         * implementation of SettingsStrings must still override all of them, even the ones a given
         * screen never reads.
         */
        val settingsTitle: String
        val settingsDepartmentTitle: String
        val settingsAlarmTitle: String
        val settingsAlarmSummary: String
        val settingsContactsTitle: String
        val settingsRgpdTitle: String
        val settingsRgpdSummary: String
        val settingsAboutTitle: String
        val settingsReviewTitle: String
        val settingsReviewSummary: String
        val settingsTrafficInfoTitle: String
        val settingsOptionsTitle: String
        val settingsGeneralTitle: String
        val settingsRadioTitle: String
        val settingsNotificationTitle: String
        val settingsStandbyTitle: String
        val settingsStandbySummary: String
        val settingsAccessibilityTitle: String
        val settingsAccessibilitySummary: String
        val settingsDisplayTitle: String
        val settingsDisplayModeLight: String
        val settingsDisplayModeDark: String
        val settingsDisplayModeAuto: String
        val settingsDisplayAutoDescription: String
        val settingsMediatorTitle: String
        val settingsMediatorSummary: String
        val settingsMediatorSubject: String
        val settingsMediatorMail: String
        val settingsMediatorBody: String
        val settingsImproveTitle: String
        val settingsImproveSummary: String
        val settingsImproveSubject: String
        val settingsImproveMail: String
        val settingsCreditsTitle: String
        val settingsDepartmentChangeNegative: String
        val settingsDepartmentChangePositive: String
        val settingsDepartmentSecondaryNew: String
        val settingsDepartmentSecondaryAdd: String
        val settingsDepartmentChangeMessage: String
        val settingsDebugTitle: String
        val settingsTrafficInfoEnableTitle: String
        val settingsTrafficInfoSummaryDisabled: String
        val settingsTrafficInfoSummaryEnabled: String
        val settingsTrafficInfoTollTitle: String
        val settingsTrafficInfoHeadingTitle: String
        val settingsTrafficInfoHeadingSummary: String


        /**
         * Four of the five parameters are nullable Strings, so an implementation must still return
         * text when any of them is null. sdkVersion alone is a non-null Int. version and locale,
         * and also manufacturer and androidVersion, are neighbouring parameters of the same type,
         * so passing them in the wrong order compiles without complaint.
         */
        fun settingsImproveBodyFormat(
            version: String?,
            sdkVersion: Int,
            locale: String?,
            manufacturer: String?,
            androidVersion: String?
        ): String
    }

    /**
     * Error Strings
     */
    interface ErrorStrings {
        /**
         * Titles and messages come as separate vals named in pairs: network, server, unavailable
         * and not-found. Nothing in the type links a title to its message, so code that shows both
         * has to pair them by name.
         */
        val errorNetworkTitle: String
        val errorNetworkMessage: String
        val errorServerTitle: String
        val errorServerMessage: String
        val errorUnavailableTitle: String
        val errorUnavailableMessage: String
        val errorNotFoundTitle: String
        val errorNotFoundMessage: String
        val errorIntent: String
        val errorStickyNetwork: String
        val errorActionRetry: String
        val errorActionReturnHome: String
        val errorStickyNetworkActionDismiss: String
        val errorWidgetTitle: String

    }

    /**
     * Credits Strings
     */
    interface CreditsStrings{

        /**
         * creditsVersion is the only function in this group. The two Url members are declared as
         * plain String like every other member, so nothing here checks what form their value
         * takes.
         */
        fun creditsVersion(formatArg: String): String
        val creditsLegalNoticeUrl: String
        val creditsLegalPrivacyUrl: String
        val creditsTitle: String
        val creditsEditorRf: String
        val creditsEditorFtv: String
        val creditsPhotosContent: String
        val creditsLegalNotice: String
        val creditsGeneralConditionsUse: String
        val creditsPrivacy: String
        val creditsEditors: String
        val creditsLicenses: String
        val creditsLicensesClose: String

    }


    /**
     * Accessibility Strings
     */
    interface AccessibilityStrings{

        /**
         * Every parameter of these accessibility functions is a String. With two or three
         * arguments of the same type, an order mistake compiles, so the parameter order of each
         * function has to be kept in step between callers and implementations.
         */
        fun accessibilityHomeTrafficButton(formatArg1: String,formatArg2: String,formatArg3: String): String
        fun accessibilityDetailsTrafficButton(formatArg1: String,formatArg2: String): String
        fun accessibilityDetailsWarningPerturbed(formatArg1: String,formatArg2: String): String
        fun accessibilitySettingsOptionSelected(formatArg: String): String
        fun accessibilitySettingsDepartmentChoice(formatArg: String): String
        fun accessibilityEditTrafficInfoDestination(formatArg: String): String
        fun accessibilityEditTrafficInfoOrigin(formatArg: String): String
        /**
         * The remaining accessibility members are fixed texts. Some, such as accessibilityHas,
         * accessibilityAnd and accessibilityBetween, take no arguments, so any combining with
         * other text is done by the calling code.
         */
        val accessibilityHomeParameter: String
        val accessibilityEditTrafficInfoNoAddress: String
        val accessibilityEditTrafficInfoTollExclude: String
        val accessibilityEditTrafficInfoTollInclude: String
        val accessibilityHomeTrafficPerturbed: String
        val accessibilityHomeTrafficClose: String
        val accessibilityHas: String
        val accessibilityAnd: String
        /**
         * Each weekday is its own val rather than one function indexed by day. Any mapping from a
         * day value to one of these seven members has to live in the calling code.
         */
        val accessibilityWeatherMonday: String
        val accessibilityWeatherTuesday: String
        val accessibilityWeatherWednesday: String
        val accessibilityWeatherThursday: String
        val accessibilityWeatherFriday: String
        val accessibilityWeatherSaturday: String
        val accessibilityWeatherSunday: String
        /**
         * These four player texts are declared in the accessibility group, not in PlayerStrings.
         * Code that only holds a PlayerStrings reference cannot reach them.
         */
        val playerLoading: String
        val playerPlay: String
        val playerPause: String
        val playerStop: String
        val accessibilityBetween: String
        val accessibilityEditTrafficInfoEnabled: String
        val accessibilityEditTrafficInfoDisabled: String
        val accessibilityDetailsFastestItinerary: String
        val accessibilityDetailsSecondarySecondaryItinerary: String
        val accessibilityDetailsThirdSecondaryItinerary: String
        val accessibilityDetailsToll: String
        val accessibilityDetailsInvertAddresses: String
        val accessibilityDetailsRefresh: String
    }



    /**
     * Weather Strings
     */
    interface WeatherStrings{

        /**
         * Argument types differ within this group. weatherTemperature and weatherHour take text,
         * while weatherHumidityPercent and weatherWindUnity take an Int that the implementation
         * must render itself.
         */
        fun weatherTemperature(formatArg: String): String
        fun weatherHumidityPercent(formatArg: Int): String
        fun weatherHour(formatArg: String): String
        fun weatherWindUnity(formatArg: Int): String
        val weatherUv: String
        val weatherHumidity: String
        val weatherWind: String
        /**
         * These short weekday names are a set of their own, independent of the accessibility
         * weekday vals. A class implementing both interfaces overrides fourteen weekday members.
         */
        val weatherShortMonday: String
        val weatherShortTuesday: String
        val weatherShortWednesday: String
        val weatherShortThursday: String
        val weatherShortFriday: String
        val weatherShortSaturday: String
        val weatherShortSunday: String
        val weatherTomorrow: String
        val weatherDefault: String
        val weatherTitle: String
        val weatherChangeCity: String
        val weatherMoreActualities: String
        val weatherForecastHourly: String
        val weatherForecastDaily: String
    }

    /**
     * Boarding Strings
     */
    interface BoardingStrings{

        /**
         * boardingStationDepartment takes two Strings, so swapped arguments compile without error.
         * boardingSearchEmpty takes one.
         */
        fun boardingStationDepartment(formatArg1: String,formatArg2: String): String
        fun boardingSearchEmpty(formatArg: String): String

        /**
         * This member, along with boardingSearchOneResultAlert and boardingSearchNoResultAlert, is
         * declared again with the same name and signature in NewsStrings. A class implementing
         * both interfaces satisfies both declarations with a single override.
         */
        fun boardingSearchMoreResultAlert(formatArg: Int): String
        val boardingSearchLoadingAlert: String
        val boardingSearchOneResultAlert: String
        val boardingSearchNoResultAlert: String
        val boardingContentDescriptionSelected: String
        val boardingSearchCheck: String
        val boardingSelectDepartment: String
        val boardingSearchHint: String
        val boardingSearchDepartment: String
        val boardingListDepartment: String
        val boardingStationRadioSelection: String
        val boardingNoResult: String
        val boardingStationList: String
        val boardingDirectAccess: String
        val boardingStationDescription: String
        val boardingWelcome: String
        val boardingDiscoverButton: String
    }

    /**
     * Diffusion Strings
     */
    interface DiffusionStrings{

        /**
         * diffusionDuration takes a bare Int whose type carries no unit, so callers and
         * implementations have to agree on what the number measures.
         */
        fun diffusionDuration(formatArg: Int): String
        val diffusionLatestItemsHeaderLabel: String

        val diffusionSeeAllEpisodes: String
        /**
         * The lire, pause and stop texts here are separate members from playerPause and playerStop
         * in AccessibilityStrings. The two sets can hold different values.
         */
        val diffusionLire: String
        val diffusionPause: String
        val diffusionStop: String

    }

    /**
     * Folder Strings
     */
    interface FolderStrings{

        /**
         * Two fixed tab labels and no functions.
         */
        val folderTabsActuality: String
        val folderTabsResults: String

    }

    /**
     * Article Strings
     */
    interface ArticleStrings{

        /**
         * The see-more and see-less author texts are separate vals. Code that toggles between them
         * reads one or the other.
         */
        val articleEventDescription: String
        val articleVideoDescription: String
        val articleAuthorsSeeMore: String
        val articleAuthorsSeeLess: String
        val articleNextArticle: String


    }

    /**
     * Program Strings
     */
    interface ProgramsStrings{

        /**
         * programGridDateFormat is a fixed String with no arguments, unlike the date functions in
         * DateStrings. Whatever the caller does with it happens outside this interface.
         */
        val programGridTitle: String
        val programGridToday: String
        val programGridYesterday: String
        val programGridDateFormat: String
        val programSeeMoreChronicle: String
        val programSeeLessChronicle: String

    }

    /**
     * Episodes Strings
     */
    interface EpisodesStrings{

        /**
         * A single fixed title. Implementing EpisodesStrings needs exactly one override.
         */
        val episodesTitle: String

    }

    /**
     * FTV Replay Strings
     */
    interface FTVReplayStrings{

        /**
         * Twelve fixed labels and no functions, so each value is returned as-is, with no argument
         * to fill in.
         */
        val ftvReplayCreator: String
        val ftvReplayLanguage: String
        val ftvReplayProductionCompany: String
        val ftvReplayPresenter: String
        val ftvReplayScenarists: String
        val ftvReplayReviewers: String
        val ftvReplayCharacters: String
        val ftvReplayProducer: String
        val ftvReplayDirector: String
        val ftvReplayCasting: String
        val ftvReplayAllPublics: String
        val ftvReplaySameProgramTitle: String

    }

    /**
     * FTV Replays Strings
     */
    interface FTVReplaysStrings{

        /**
         * Also a single fixed title, kept apart from FTVReplayStrings, so an implementation of one
         * interface does not have to provide the other.
         */
        val ftvReplaysTitle: String

    }

    /**
     * Web Radio Strings
     */
    interface WebRadioStrings{

        /**
         * Three fixed texts. Next and previous are separate members, with no function that takes a
         * direction.
         */
        val webRadioNext: String
        val webRadioPrevious: String
        val webRadioExternalListen: String

    }

    /**
     * Antenna Strings
     */
    interface AntennaStrings{

        /**
         * Has the same three-member shape as StationsStrings but different names. A class
         * implementing both needs six separate overrides.
         */
        val antennaTitle: String
        val antennaList: String
        val antennaSearchHint: String

    }

    /**
     * Has no doc comment, unlike its neighbours. Its members parallel AntennaStrings: a title, a
     * list text and a search hint.
     */
    interface StationsStrings{

        val stationsTitle: String
        val stationsList: String
        val stationsSearchHint: String

    }

    /**
     * Favorites Strings
     */
    interface FavoritesStrings{

        /**
         * The added and removed titles are fixed, while the matching messages below take a String
         * argument.
         */
        val favoritesRemovedTitle: String
        val favoritesAddedTitle: String

        val favoritesTitle: String
        val favoritesAddShows: String
        val favoritesLimitReachedTitle: String
        val favoritesNewEpisodes: String

        val favoritesDiffusionTextButtonVideo: String

        /**
         * Each of these four functions takes one String and returns the full text. The add and
         * delete emission functions share a signature, so the only thing that tells them apart at
         * a call site is the name.
         */
        fun favoritesAddedMessage(formatArg: String): String
        fun favoritesRemovedMessage(formatArg: String): String
        fun favoritesAddEmissionToFavorites(formatArg: String): String

        fun favoritesDeleteEmissionToFavorites(formatArg: String): String

        val favoritesEmptyTitle: String

        val favoritesShowEpisodes: String

        val favoritesLimitReachedMessage: String

    }

    /**
     * Player Strings
     */
    interface PlayerStrings{

        /**
         * Two fixed texts. The other player-named members are in AccessibilityStrings.
         */
        val playerAccessDirect: String
        val playerDismiss: String

    }

    /**
     * Traffic Info Strings
     */
    interface TrafficInfoStrings{

        /**
         * trafficDistanceWithToll takes one String. The two functions after it take two Strings
         * each, so their argument order is not checked by the compiler.
         */
        fun trafficDistanceWithToll(formatArg: String): String

        fun trafficDisturbingDurationDistance(formatArg1: String,formatArg2: String): String
        fun trafficIncidentDescription(formatArg1: String,formatArg2: String): String

        val trafficTitle: String
        val trafficArticlesTitle: String
        val trafficFastestItinerary: String
        val trafficIncidentTitle: String
        val trafficInfoChooseTitle: String
        val trafficInfoChooseValidate: String
        val trafficIncidentCall: String
        val trafficReload: String

    }

    /**
     * Replay Strings
     */
    interface ReplayStrings{

        /**
         * Replay texts are all fixed vals, with no functions in the group.
         */
        val replayPodcasts: String
        val replayLatestNews: String
        val replayConceptSearch: String
        val replayEpisodes: String

        val replayTitle: String
        val replaySeeMore: String
        val replayPodcastsTitle: String
        val replaySectionHighlight: String
        val replaySectionRecent: String
        val replaySectionRecommendation: String
        val replayEpisodesEmpty: String
        val replayEpisodesAddButton: String

    }

    /**
     * Home Live Strings
     */
    interface HomeLiveStrings {

        /**
         * homeDirectDefaultLiveTitle is the only function here. Every other home-live member is a
         * fixed String.
         */
        fun homeDirectDefaultLiveTitle(formatArg: String): String

        val homeTrafficTitle: String
        val homeTrafficConfigure: String
        val homeDisableTrafficTitle: String
        val homeDisableTrafficMessage: String
        val homeDisableTrafficConfirmation: String
        val homeDisableTrafficCancel: String
        val homeLiveNowTitle: String
        val homeLiveEventsTitle: String
        val homeLiveRadioUnavailable: String
        val homeLiveWebRadioTitleDefault: String
        val homeLiveWebRadioTagDefault: String
        val homeLiveWebRadioUnavailable: String
        val homeLiveToListen: String
        val homeLiveToListenSeeMore: String
        val homeLiveFtvReplayTitle: String
        val homeLiveFtvReplaySeeMore: String
        val homeLiveFtvReplayContentDescription: String
        val homeLiveEngageQuestionOfTheDay: String
        val homeLiveEngageRespond: String
        val homeNotAvailableEngageInteraction: String
        val homeLiveLocalLocalizedTitle: String
        val homeLiveRubrics: String
        val homeLiveSeeMore: String
        val homeLiveAlertSeeMore: String
        val homeLiveEventsSeeMore: String
        val homeLiveInfoPullToRefresh: String
        val homeLiveAllNews: String
        val homeAlertSeeMore: String
        val homeDirect: String
        val homeDirectSeeMore: String
        val homeDirectTagDirect: String
        val homeGamesTitle: String
        val homeGamesCardTitle: String
        val homeGamesCardDescription: String

    }

    /**
     * Concept Strings
     */
    interface ConceptStrings{

        /**
         * conceptAddFavourite and conceptRemoveFavourite take no argument, whereas
         * addItemFavourite and removeItemFavourite in CommonStrings each take one. The two pairs
         * are independent members.
         */
        val conceptLastEpisode: String
        val conceptAllEpisodes: String
        val conceptEmptyListTitle: String
        val conceptEmptyListDescription: String
        val conceptAddFavourite: String
        val conceptRemoveFavourite: String

    }

    /**
     * Direct Strings
     */
    interface DirectStrings{

        /**
         * The react and external-link members are not grouped by kind in their order of
         * declaration. The names are the only guide to which title, message and button texts go
         * together.
         */
        val directProgramGrid: String
        val directTvDefault: String
        val directWebRadioSeeSongs: String
        val directRadioDefault: String
        val directLiveWebRadioUnavailable: String
        val directLiveRadioUnavailable: String
        val directWebRadioDefault: String
        val directShowStations: String
        val directShowAntennas: String
        val directReactByPhoneDescription: String
        val directReactByPhone: String
        val directReactByMail: String
        val directReactByMessenger: String
        val directReactByWhatsApp: String
        val directPhoneUnavailable: String
        val directConceptReact: String
        val directFtvExternalLinkPositive: String
        val directFtvExternalLinkTitle: String
        val directReactByMailDescription: String
        val directFtvExternalLinkNegative: String
        val directTitle: String
        val directFtvExternalLinkMessage: String
        val directReactByMessengerDescription: String
        val directReactByWhatsAppDescription: String

    }

    /**
     * News Strings
     */
    interface NewsStrings{

        /**
         * Holds the news texts plus three boarding-named members at the end.
         */
        val newsRubricsTitle: String
        val newsDepartmentsTitle: String
        val newsSelectionPrimaryChangePositive: String
        val newsSelectionPrimaryChangeNegative: String
        val newsSelectionPrimaryChangeMessage: String
        val newsSelectionPrimaryChangeTitle: String
        val newsSelectionLimitReachedTitle: String
        val newsSelectionLimitReachedButton: String
        val newsSelectionLimitReachedMessage: String
        val newsTitle: String
        val newsTitleFull: String
        val newsFilterAll: String
        val newsSecondarySearchHint: String
        val newsSecondarySearchTitle: String
        val newsSecondaryTitle: String
        val newsButtonAdd: String
        val newsButtonModify: String
        val newsButtonAddDescription: String
        val newsButtonModifyDescription: String
        /**
         * Same name and signature as in BoardingStrings, as are the two vals below it. An
         * implementation of both interfaces returns the same text for each pair, because one
         * override serves both declarations.
         */
        fun boardingSearchMoreResultAlert(formatArg: Int): String
        val boardingSearchOneResultAlert: String
        val boardingSearchNoResultAlert: String

    }

    /**
     * Concepts Search Strings
     */
    interface ConceptsSearchStrings{

        /**
         * Follows the search-alert shape used by the address, municipality and boarding groups: an
         * empty-search function taking a String and a more-result function taking an Int.
         */
        fun conceptSearchEmpty(formatArg: String): String
        fun conceptSearchMoreResultAlert(formatArg: Int): String
        val conceptSearchOneResultAlert: String
        val conceptSearchNoResultAlert: String
        val conceptSearchCheck: String
        val conceptSearchHint: String

    }

    /**
     * Podcasts Strings
     */
    interface PodcastsStrings{

        /**
         * Four fixed podcast texts, including an empty-state title and message.
         */
        val podcastsTitle: String
        val podcastsSubtitle: String
        val podcastsEmptyTitle: String

        val podcastsEmptyMessage: String

    }

    /**
     * Horoscope Strings
     */
    interface HoroscopeStrings{

        /**
         * A single fixed title.
         */
        val horoscopeAstralTitle: String

    }

    /**
     * Events Strings
     */
    interface EventsStrings{

        /**
         * A single fixed title.
         */
        val eventsTitle: String

    }

    /**
     * The interface name is singular, GamesString, unlike the other groups, and any reference to
     * it must use that exact spelling.
     */
    interface GamesString{

        val gamesArticlesTitle: String

        val gamesPageDescription: String

        val gamesPageTitle: String

    }

    /**
     * The largest group, mixing fixed labels with functions that take Ints. Like GamesString, it
     * has no doc comment.
     */
    interface SudokuStrings{

        val sudokuPageTitle: String

        val sudokuResumeGameLabel: String

        val sudokuNewGameLabel: String

        val sudokuWinnerNormal: String

        val sudokuWinnerHard: String

        val sudokuWinnerExpert: String

        val sudokuWinnerEasy: String

        val sudokuDifficultyExpertLabel: String

        val sudokuDifficultyNormalLabel: String

        val sudokuDifficultyHardLabel: String

        val sudokuDifficultyEasyLabel: String

        val sudokuLoadingError: String

        val sudokuResolve: String

        val sudokuWinnerTitleDefault: String

        val sudokuWinnerTitleExpert: String

        val sudokuPageDescription: String

        val sudokuClose: String

        /**
         * The nine digit controls are separate vals rather than one function taking a digit.
         * Mapping a value from 1 to 9 to its label is left to the caller.
         */
        val sudokuControl1: String

        val sudokuControl2: String

        val sudokuControl3: String

        val sudokuControl4: String

        val sudokuControl5: String

        val sudokuControl6: String

        val sudokuControl7: String

        val sudokuControl8: String

        val sudokuControl9: String

        /**
         * Clear, invert, and error-checking on and off are fixed labels. The on and off texts are
         * separate members, not one function taking a boolean.
         */
        val sudokuControlClear: String

        val sudokuControlInvert: String

        val sudokuControlErrorOn: String

        val sudokuControlErrorOff: String

        /**
         * These description texts are fixed. Any joining of them into a longer description happens
         * in calling code.
         */
        val sudokuDescriptionCleared: String

        val sudokuDescriptionLocked: String

        val sudokuDescriptionInverted: String

        val sudokuDescriptionEmpty: String

        val sudokuDescriptionError: String

        val sudokuDescriptionOneError: String

        val sudokuDescriptionMultipleNumbers: String

        val sudokuDescriptionSeparator: String

        val sudokuDescriptionCheckErrorDisabled: String

        val sudokuDescriptionSelected: String

        val sudokuDescriptionSelectionMissing: String

        val sudokuDescriptionCheckErrorEnabled: String

        /**
         * Takes two Ints of the same type, so a swapped pair compiles and only changes the output
         * text.
         */
        fun sudokuDescriptionPosition(
            formatArg1: Int,formatArg2: Int
        ): String

        fun sudokuDescriptionOneNumber(
            formatArg: Int
        ): String

        /**
         * The multiple-errors text takes a count as an Int, while the single-error case is the
         * fixed sudokuDescriptionOneError above.
         */
        fun sudokuDescriptionMultipleErrors(
            formatArg: Int
        ): String

        /**
         * The defined, added and deleted descriptions each take one Int and return the text for
         * it.
         */
        fun sudokuDescriptionNumberDefined(
            formatArg: Int
        ): String

        fun sudokuDescriptionNumberAdded(
            formatArg: Int
        ): String

        fun sudokuDescriptionNumberDeleted(
            formatArg: Int
        ): String

    }

    /**
     * Standby Strings
     */
    interface StandbyStrings {

        /**
         * Eight fixed standby texts and no functions.
         */
        val standbyTitle: String

        val standbySubtitleCountdownMode: String

        val standbySubtitleEditMode: String

        /**
         * standbyHourSeparator is its own member, so the text placed between hours and minutes can
         * differ per implementation.
         */
        val standbyHourSeparator: String

        val standbyMinutes: String

        val standbyHours: String

        val standbyCancel: String

        val standbyStart: String

    }
}
