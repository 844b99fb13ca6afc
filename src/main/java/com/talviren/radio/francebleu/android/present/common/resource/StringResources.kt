package com.talviren.radio.francebleu.android.present.common.resource

/**
 * Only nested interfaces, no state. Kotlin nested interfaces never hold a reference to an outer
 * instance, so callers name them as StringResources.CommonStrings and never construct this class.
 * Splitting by screen lets each consumer depend on just the group it reads. A single
 * implementation can still serve several groups.
 */
class StringResources {

    /**
     * Common Strings
     */

    interface CommonStrings {

        fun getShare(): String

        fun getSourceTextFtv(): String

        fun getSourceTextBleu(): String

        fun getSourceFtv(): String

        fun getSourceBleu(): String

        fun getBottomNavNewsTitle(): String

        fun getBottomNavNewsTitleFull(): String

        fun getBottomNavReplayTitle(): String

        fun getBottomNavHomeTitle(): String

        fun getBottomNavDirectTitle(): String

        fun getBackDefault(): String

        /**
         * Format arguments here and across every group are nullable, so the contract lets callers
         * pass null without checking first. What text a null argument yields is left to the
         * implementation.
         */
        fun addItemFavourite(formatArg: String?): String

        fun removeItemFavourite(formatArg: String?): String
    }

    /**
     * Date Strings
     */
    interface DateStrings{

        fun eventDateOneDate(formatArg: String?): String
        /**
         * The two arguments are positional. Swapping them at a call site still compiles but
         * changes which value lands in which slot of the sentence.
         */
        fun eventDateTwoDate(formatArg1: String?,formatArg2: String?): String


        fun getWhenDateYesterday(): String
        /**
         * Hours and minutes arrive as String, not Int, so the caller formats the number before
         * passing it. The count-style functions elsewhere take a raw Int instead.
         */
        fun whenDateHours(formatArg: String?): String
        fun whenDateMinutes(formatArg: String?): String
    }

    /**
     * Address Strings
     */
    interface AddressStrings{

        fun addressSearchEmpty(formatArg: String?): String
        /**
         * The count is a non-null Int, unlike the nullable String arguments. Callers must always
         * supply a number, and zero is a legal value at the type level.
         */
        fun addressMoreResultAlert(formatArg: Int): String

        fun getAddressSearchCheck(): String
        fun getAddressLoadingAlert(): String
        fun getAddressOneResultAlert(): String
        fun getAddressNoResultAlert(): String
        fun getAddressSearchHint(): String
        fun getAddressSearchResult(): String
        fun getAddressLocationAction(): String
        fun getAddressSearchNoSuggestion(): String
        fun getAddressSearchLimited(): String
        fun getAddressLocationPermission(): String
        fun getAddressLocationDisabled(): String
        fun getAddressLocationTechnicalError(): String

    }


    /**
     * Municipality Strings
     */
    interface MunicipalityStrings{

        fun municipalitySearchEmpty(formatArg: String?): String
        /**
         * This is the same shape as addressMoreResultAlert, a non-null Int count. Keep the two in
         * step if one changes, since both describe the same kind of result alert.
         */
        fun municipalityMoreResultAlert(formatArg: Int): String

        fun getMunicipalitySearchCheck(): String
        fun getMunicipalityOneResultAlert(): String
        fun getMunicipalityNoResultAlert(): String
        fun getMunicipalitySearchHint(): String
        fun getMunicipalitySearchResult(): String
        fun getMunicipalityLocationAction(): String
        fun getMunicipalitySearchLimited(): String

    }
    /**
     * Settings Strings
     */
    interface SettingsStrings{

        fun getSettingsTitle(): String
        fun getSettingsDepartmentTitle(): String
        fun getSettingsAlarmTitle(): String
        fun getSettingsAlarmSummary(): String
        fun getSettingsContactsTitle(): String
        fun getSettingsRgpdTitle(): String
        fun getSettingsRgpdSummary(): String
        fun getSettingsAboutTitle(): String
        fun getSettingsReviewTitle(): String
        fun getSettingsReviewSummary(): String
        fun getSettingsTrafficInfoTitle(): String
        fun getSettingsOptionsTitle(): String
        fun getSettingsGeneralTitle(): String
        fun getSettingsRadioTitle(): String
        fun getSettingsNotificationTitle(): String
        fun getSettingsStandbyTitle(): String
        fun getSettingsStandbySummary(): String
        fun getSettingsAccessibilityTitle(): String
        fun getSettingsAccessibilitySummary(): String
        fun getSettingsDisplayTitle(): String
        fun getSettingsDisplayModeLight(): String
        fun getSettingsDisplayModeDark(): String
        fun getSettingsDisplayModeAuto(): String
        fun getSettingsDisplayAutoDescription(): String
        fun getSettingsMediatorTitle(): String
        fun getSettingsMediatorSummary(): String
        fun getSettingsMediatorSubject(): String
        fun getSettingsMediatorMail(): String
        fun getSettingsMediatorBody(): String
        fun getSettingsImproveTitle(): String
        fun getSettingsImproveSummary(): String
        fun getSettingsImproveSubject(): String
        fun getSettingsImproveMail(): String
        fun getSettingsCreditsTitle(): String
        fun getSettingsDepartmentChangeNegative(): String
        fun getSettingsDepartmentChangePositive(): String
        fun getSettingsDepartmentSecondaryNew(): String
        fun getSettingsDepartmentSecondaryAdd(): String
        fun getSettingsDepartmentChangeMessage(): String
        fun getSettingsDebugTitle(): String
        fun getSettingsTrafficInfoEnableTitle(): String
        fun getSettingsTrafficInfoSummaryDisabled(): String
        fun getSettingsTrafficInfoSummaryEnabled(): String
        fun getSettingsTrafficInfoTollTitle(): String
        fun getSettingsTrafficInfoHeadingTitle(): String
        fun getSettingsTrafficInfoHeadingSummary(): String


        /**
         * Five positional arguments; the order at call sites must match this declaration.
         * sdkVersion is the only non-null one and is an Int, so it cannot be passed in the String
         * slots by mistake. A mix-up among the four String? parameters would still compile, so
         * reorder them with care.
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
        fun getErrorNetworkTitle(): String
        fun getErrorNetworkMessage(): String
        fun getErrorServerTitle(): String
        fun getErrorServerMessage(): String
        fun getErrorUnavailableTitle(): String
        fun getErrorUnavailableMessage(): String
        fun getErrorNotFoundTitle(): String
        fun getErrorNotFoundMessage(): String
        fun getErrorIntent(): String
        fun getErrorStickyNetwork(): String
        fun getErrorActionRetry(): String
        fun getErrorActionReturnHome(): String
        fun getErrorStickyNetworkActionDismiss(): String
        fun getErrorWidgetTitle(): String

    }

    /**
     * Credits Strings
     */
    interface CreditsStrings{

        fun creditsVersion(formatArg: String?): String
        fun getCreditsLegalNoticeUrl(): String
        fun getCreditsLegalPrivacyUrl(): String
        fun getCreditsTitle(): String
        fun getCreditsEditorRf(): String
        fun getCreditsEditorFtv(): String
        fun getCreditsPhotosContent(): String
        fun getCreditsLegalNotice(): String
        fun getCreditsGeneralConditionsUse(): String
        fun getCreditsPrivacy(): String
        fun getCreditsEditors(): String
        fun getCreditsLicenses(): String
        fun getCreditsLicensesClose(): String

    }


    /**
     * Accessibility Strings
     */
    interface AccessibilityStrings{

        /**
         * Three nullable positional arguments. Keep call sites aligned with this order, because
         * the compiler cannot catch two String? values passed the wrong way round.
         */
        fun accessibilityHomeTrafficButton(formatArg1: String?,formatArg2: String?,formatArg3: String?): String
        fun accessibilityDetailsTrafficButton(formatArg1: String?,formatArg2: String?): String
        fun accessibilityDetailsWarningPerturbed(formatArg1: String?,formatArg2: String?): String
        fun accessibilitySettingsOptionSelected(formatArg: String?): String
        fun accessibilitySettingsDepartmentChoice(formatArg: String?): String
        fun accessibilityEditTrafficInfoDestination(formatArg: String?): String
        fun accessibilityEditTrafficInfoOrigin(formatArg: String?): String
        fun getAccessibilityHomeParameter(): String
        fun getAccessibilityEditTrafficInfoNoAddress(): String
        fun getAccessibilityEditTrafficInfoTollExclude(): String
        fun getAccessibilityEditTrafficInfoTollInclude(): String
        fun getAccessibilityHomeTrafficPerturbed(): String
        fun getAccessibilityHomeTrafficClose(): String
        fun getAccessibilityHas(): String
        fun getAccessibilityAnd(): String
        fun getAccessibilityWeatherMonday(): String
        fun getAccessibilityWeatherTuesday(): String
        fun getAccessibilityWeatherWednesday(): String
        fun getAccessibilityWeatherThursday(): String
        fun getAccessibilityWeatherFriday(): String
        fun getAccessibilityWeatherSaturday(): String
        fun getAccessibilityWeatherSunday(): String
        fun getPlayerLoading(): String
        fun getPlayerPlay(): String
        fun getPlayerPause(): String
        fun getPlayerStop(): String
        fun getAccessibilityBetween(): String
        fun getAccessibilityEditTrafficInfoEnabled(): String
        fun getAccessibilityEditTrafficInfoDisabled(): String
        fun getAccessibilityDetailsFastestItinerary(): String
        fun getAccessibilityDetailsSecondarySecondaryItinerary(): String
        fun getAccessibilityDetailsThirdSecondaryItinerary(): String
        fun getAccessibilityDetailsToll(): String
        fun getAccessibilityDetailsInvertAddresses(): String
        fun getAccessibilityDetailsRefresh(): String
    }



    /**
     * Weather Strings
     */
    interface WeatherStrings{

        fun weatherTemperature(formatArg: String?): String
        /**
         * Humidity is passed as a raw Int, and any unit or percent sign comes from the
         * implementation. Callers should not add their own.
         */
        fun weatherHumidityPercent(formatArg: Int): String
        fun weatherHour(formatArg: String?): String
        /**
         * This also takes an Int. Unlike weatherTemperature, which takes a pre-formatted String,
         * the caller hands over the bare number.
         */
        fun weatherWindUnity(formatArg: Int): String
        fun getWeatherUv(): String
        fun getWeatherHumidity(): String
        fun getWeatherWind(): String
        fun getWeatherShortMonday(): String
        fun getWeatherShortTuesday(): String
        fun getWeatherShortWednesday(): String
        fun getWeatherShortThursday(): String
        fun getWeatherShortFriday(): String
        fun getWeatherShortSaturday(): String
        fun getWeatherShortSunday(): String
        fun getWeatherTomorrow(): String
        fun getWeatherDefault(): String
        fun getWeatherTitle(): String
        fun getWeatherChangeCity(): String
        fun getWeatherMoreActualities(): String
        fun getWeatherForecastHourly(): String
        fun getWeatherForecastDaily(): String
    }

    /**
     * Boarding Strings
     */
    interface BoardingStrings{

        /**
         * Two positional nullable arguments. The compiler does not check their order, so keep call
         * sites consistent with this declaration.
         */
        fun boardingStationDepartment(formatArg1: String?,formatArg2: String?): String
        fun boardingSearchEmpty(formatArg: String?): String

        fun boardingSearchMoreResultAlert(formatArg: Int): String
        fun getBoardingSearchLoadingAlert(): String
        fun getBoardingSearchOneResultAlert(): String
        fun getBoardingSearchNoResultAlert(): String
        fun getBoardingContentDescriptionSelected(): String
        fun getBoardingSearchCheck(): String
        fun getBoardingSelectDepartment(): String
        fun getBoardingSearchHint(): String
        fun getBoardingSearchDepartment(): String
        fun getBoardingListDepartment(): String
        fun getBoardingStationRadioSelection(): String
        fun getBoardingNoResult(): String
        fun getBoardingStationList(): String
        fun getBoardingDirectAccess(): String
        fun getBoardingStationDescription(): String
        fun getBoardingWelcome(): String
        fun getBoardingDiscoverButton(): String
    }

    /**
     * Diffusion Strings
     */
    interface DiffusionStrings{

        /**
         * The duration is a non-null Int. The interface fixes no unit, so caller and
         * implementation must agree on one.
         */
        fun diffusionDuration(formatArg: Int): String
        fun getDiffusionLatestItemsHeaderLabel(): String

        fun getDiffusionSeeAllEpisodes(): String
        fun getDiffusionLire(): String
        fun getDiffusionPause(): String
        fun getDiffusionStop(): String

    }

    /**
     * Folder Strings
     */
    interface FolderStrings{

        fun getFolderTabsActuality(): String
        fun getFolderTabsResults(): String

    }

    /**
     * Article Strings
     */
    interface ArticleStrings{

        fun getArticleEventDescription(): String
        fun getArticleVideoDescription(): String
        fun getArticleAuthorsSeeMore(): String
        fun getArticleAuthorsSeeLess(): String
        fun getArticleNextArticle(): String


    }

    /**
     * Program Strings
     */
    interface ProgramsStrings{

        fun getProgramGridTitle(): String
        fun getProgramGridToday(): String
        fun getProgramGridYesterday(): String
        fun getProgramGridDateFormat(): String
        fun getProgramSeeMoreChronicle(): String
        fun getProgramSeeLessChronicle(): String

    }

    /**
     * Episodes Strings
     */
    interface EpisodesStrings{

        fun getEpisodesTitle(): String

    }

    /**
     * FTV Replay Strings
     */
    interface FTVReplayStrings{

        fun getFtvReplayCreator(): String
        fun getFtvReplayLanguage(): String
        fun getFtvReplayProductionCompany(): String
        fun getFtvReplayPresenter(): String
        fun getFtvReplayScenarists(): String
        fun getFtvReplayReviewers(): String
        fun getFtvReplayCharacters(): String
        fun getFtvReplayProducer(): String
        fun getFtvReplayDirector(): String
        fun getFtvReplayCasting(): String
        fun getFtvReplayAllPublics(): String
        fun getFtvReplaySameProgramTitle(): String

    }

    /**
     * FTV Replays Strings
     */
    interface FTVReplaysStrings{

        fun getFtvReplaysTitle(): String

    }

    /**
     * Web Radio Strings
     */
    interface WebRadioStrings{

        fun getWebRadioNext(): String
        fun getWebRadioPrevious(): String
        fun getWebRadioExternalListen(): String

    }

    /**
     * Antenna Strings
     */
    interface AntennaStrings{

        fun getAntennaTitle(): String
        fun getAntennaList(): String
        fun getAntennaSearchHint(): String

    }

    /**
     * This has the same three-getter shape as AntennaStrings but is a separate type. A screen can
     * be given one without the other, and changing one leaves the other intact.
     */
    interface StationsStrings{

        fun getStationsTitle(): String
        fun getStationsList(): String
        fun getStationsSearchHint(): String

    }

    /**
     * Favorites Strings
     */
    interface FavoritesStrings{

        fun getFavoritesRemovedTitle(): String
        fun getFavoritesAddedTitle(): String

        fun getFavoritesTitle(): String
        fun getFavoritesAddShows(): String
        fun getFavoritesLimitReachedTitle(): String
        fun getFavoritesNewEpisodes(): String

        fun getFavoritesDiffusionTextButtonVideo(): String

        fun favoritesAddedMessage(formatArg: String?): String
        fun favoritesRemovedMessage(formatArg: String?): String
        fun favoritesAddEmissionToFavorites(formatArg: String?): String

        fun favoritesDeleteEmissionToFavorites(formatArg: String?): String

        fun getFavoritesEmptyTitle(): String

        fun getFavoritesShowEpisodes(): String

        fun getFavoritesLimitReachedMessage(): String

    }

    /**
     * Player Strings
     */
    interface PlayerStrings{

        fun getPlayerAccessDirect(): String
        fun getPlayerDismiss(): String

    }

    /**
     * Traffic Info Strings
     */
    interface TrafficInfoStrings{

        /**
         * The one argument is nullable, and what it holds is decided by the caller. The interface
         * only fixes that a single String? goes in.
         */
        fun trafficDistanceWithToll(formatArg: String?): String

        /**
         * Two positional nullable Strings. Reordering at a call site compiles silently, so match
         * this declaration.
         */
        fun trafficDisturbingDurationDistance(formatArg1: String?,formatArg2: String?): String
        fun trafficIncidentDescription(formatArg1: String?,formatArg2: String?): String

        fun getTrafficTitle(): String
        fun getTrafficArticlesTitle(): String
        fun getTrafficFastestItinerary(): String
        fun getTrafficIncidentTitle(): String
        fun getTrafficInfoChooseTitle(): String
        fun getTrafficInfoChooseValidate(): String
        fun getTrafficIncidentCall(): String
        fun getTrafficReload(): String

    }

    /**
     * Replay Strings
     */
    interface ReplayStrings{

        fun getReplayPodcasts(): String
        fun getReplayLatestNews(): String
        fun getReplayConceptSearch(): String
        fun getReplayEpisodes(): String

        fun getReplayTitle(): String
        fun getReplaySeeMore(): String
        fun getReplayPodcastsTitle(): String
        fun getReplaySectionHighlight(): String
        fun getReplaySectionRecent(): String
        fun getReplaySectionRecommendation(): String
        fun getReplayEpisodesEmpty(): String
        fun getReplayEpisodesAddButton(): String

    }

    /**
     * Home Live Strings
     */
    interface HomeLiveStrings {

        fun homeDirectDefaultLiveTitle(formatArg: String?): String

        fun getHomeTrafficTitle(): String
        fun getHomeTrafficConfigure(): String
        fun getHomeDisableTrafficTitle(): String
        fun getHomeDisableTrafficMessage(): String
        fun getHomeDisableTrafficConfirmation(): String
        fun getHomeDisableTrafficCancel(): String
        fun getHomeLiveNowTitle(): String
        fun getHomeLiveEventsTitle(): String
        fun getHomeLiveRadioUnavailable(): String
        fun getHomeLiveWebRadioTitleDefault(): String
        fun getHomeLiveWebRadioTagDefault(): String
        fun getHomeLiveWebRadioUnavailable(): String
        fun getHomeLiveToListen(): String
        fun getHomeLiveToListenSeeMore(): String
        fun getHomeLiveFtvReplayTitle(): String
        fun getHomeLiveFtvReplaySeeMore(): String
        fun getHomeLiveFtvReplayContentDescription(): String
        fun getHomeLiveEngageQuestionOfTheDay(): String
        fun getHomeLiveEngageRespond(): String
        fun getHomeNotAvailableEngageInteraction(): String
        fun getHomeLiveLocalLocalizedTitle(): String
        fun getHomeLiveRubrics(): String
        fun getHomeLiveSeeMore(): String
        fun getHomeLiveAlertSeeMore(): String
        fun getHomeLiveEventsSeeMore(): String
        fun getHomeLiveInfoPullToRefresh(): String
        fun getHomeLiveAllNews(): String
        fun getHomeAlertSeeMore(): String
        fun getHomeDirect(): String
        fun getHomeDirectSeeMore(): String
        fun getHomeDirectTagDirect(): String
        fun getHomeGamesTitle(): String
        fun getHomeGamesCardTitle(): String
        fun getHomeGamesCardDescription(): String

    }

    /**
     * Concept Strings
     */
    interface ConceptStrings{

        fun getConceptLastEpisode(): String
        fun getConceptAllEpisodes(): String
        fun getConceptEmptyListTitle(): String
        fun getConceptEmptyListDescription(): String
        fun getConceptAddFavourite(): String
        fun getConceptRemoveFavourite(): String

    }

    /**
     * Direct Strings
     */
    interface DirectStrings{

        fun getDirectProgramGrid(): String
        fun getDirectTvDefault(): String
        fun getDirectWebRadioSeeSongs(): String
        fun getDirectRadioDefault(): String
        fun getDirectLiveWebRadioUnavailable(): String
        fun getDirectLiveRadioUnavailable(): String
        fun getDirectWebRadioDefault(): String
        fun getDirectShowStations(): String
        fun getDirectShowAntennas(): String
        fun getDirectReactByPhoneDescription(): String
        fun getDirectReactByPhone(): String
        fun getDirectReactByMail(): String
        fun getDirectReactByMessenger(): String
        fun getDirectReactByWhatsApp(): String
        fun getDirectPhoneUnavailable(): String
        fun getDirectConceptReact(): String
        fun getDirectFtvExternalLinkPositive(): String
        fun getDirectFtvExternalLinkTitle(): String
        fun getDirectReactByMailDescription(): String
        fun getDirectFtvExternalLinkNegative(): String
        fun getDirectTitle(): String
        fun getDirectFtvExternalLinkMessage(): String
        fun getDirectReactByMessengerDescription(): String
        fun getDirectReactByWhatsAppDescription(): String

    }

    /**
     * News Strings
     */
    interface NewsStrings{

        fun getNewsRubricsTitle(): String
        fun getNewsDepartmentsTitle(): String
        fun getNewsSelectionPrimaryChangePositive(): String
        fun getNewsSelectionPrimaryChangeNegative(): String
        fun getNewsSelectionPrimaryChangeMessage(): String
        fun getNewsSelectionPrimaryChangeTitle(): String
        fun getNewsSelectionLimitReachedTitle(): String
        fun getNewsSelectionLimitReachedButton(): String
        fun getNewsSelectionLimitReachedMessage(): String
        fun getNewsTitle(): String
        fun getNewsTitleFull(): String
        fun getNewsFilterAll(): String
        fun getNewsSecondarySearchHint(): String
        fun getNewsSecondarySearchTitle(): String
        fun getNewsSecondaryTitle(): String
        fun getNewsButtonAdd(): String
        fun getNewsButtonModify(): String
        fun getNewsButtonAddDescription(): String
        fun getNewsButtonModifyDescription(): String
        /**
         * These three repeat the names and signatures of members of BoardingStrings. A class
         * implementing both interfaces satisfies both with one body per name. Changing a signature
         * in only one interface splits them into separate members that each need their own
         * override.
         */
        fun boardingSearchMoreResultAlert(formatArg: Int): String
        fun getBoardingSearchOneResultAlert(): String
        fun getBoardingSearchNoResultAlert(): String

    }

    /**
     * Concepts Search Strings
     */
    interface ConceptsSearchStrings{

        /**
         * The argument is nullable, in line with the other search-empty functions in the address,
         * municipality and boarding groups.
         */
        fun conceptSearchEmpty(formatArg: String?): String
        fun conceptSearchMoreResultAlert(formatArg: Int): String
        fun getConceptSearchOneResultAlert(): String
        fun getConceptSearchNoResultAlert(): String
        fun getConceptSearchCheck(): String
        fun getConceptSearchHint(): String

    }

    /**
     * Podcasts Strings
     */
    interface PodcastsStrings{

        fun getPodcastsTitle(): String
        fun getPodcastsSubtitle(): String
        fun getPodcastsEmptyTitle(): String

        fun getPodcastsEmptyMessage(): String

    }

    /**
     * Horoscope Strings
     */
    interface HoroscopeStrings{

        fun getHoroscopeAstralTitle(): String

    }

    /**
     * Events Strings
     */
    interface EventsStrings{

        fun getEventsTitle(): String

    }

    interface GamesString{

        fun getGamesArticlesTitle(): String

        fun getGamesPageDescription(): String

        fun getGamesPageTitle(): String

    }

    interface SudokuStrings{

        fun getSudokuPageTitle(): String

        fun getSudokuResumeGameLabel(): String

        fun getSudokuNewGameLabel(): String

        fun getSudokuWinnerNormal(): String

        fun getSudokuWinnerHard(): String

        fun getSudokuWinnerExpert(): String

        fun getSudokuWinnerEasy(): String

        fun getSudokuDifficultyExpertLabel(): String

        fun getSudokuDifficultyNormalLabel(): String

        fun getSudokuDifficultyHardLabel(): String

        fun getSudokuDifficultyEasyLabel(): String

        fun getSudokuLoadingError(): String

        fun getSudokuResolve(): String

        fun getSudokuWinnerTitleDefault(): String

        fun getSudokuWinnerTitleExpert(): String

        fun getSudokuPageDescription(): String

        fun getSudokuClose(): String

        /**
         * There is one getter per digit from 1 to 9 rather than a function taking the digit. Code
         * that maps a digit to its label must choose among these nine calls.
         */
        fun getSudokuControl1(): String

        fun getSudokuControl2(): String

        fun getSudokuControl3(): String

        fun getSudokuControl4(): String

        fun getSudokuControl5(): String

        fun getSudokuControl6(): String

        fun getSudokuControl7(): String

        fun getSudokuControl8(): String

        fun getSudokuControl9(): String

        fun getSudokuControlClear(): String

        fun getSudokuControlInvert(): String

        /**
         * On and off are separate getters. The caller picks one from its own state, and no boolean
         * argument exists here.
         */
        fun getSudokuControlErrorOn(): String

        fun getSudokuControlErrorOff(): String

        fun getSudokuDescriptionCleared(): String

        fun getSudokuDescriptionLocked(): String

        fun getSudokuDescriptionInverted(): String

        fun getSudokuDescriptionEmpty(): String

        fun getSudokuDescriptionError(): String

        fun getSudokuDescriptionOneError(): String

        fun getSudokuDescriptionMultipleNumbers(): String

        fun getSudokuDescriptionSeparator(): String

        fun getSudokuDescriptionCheckErrorDisabled(): String

        fun getSudokuDescriptionSelected(): String

        fun getSudokuDescriptionSelectionMissing(): String

        fun getSudokuDescriptionCheckErrorEnabled(): String

        /**
         * Two non-null Ints in positional order. Both are plain Int, so swapping them compiles
         * without complaint.
         */
        fun sudokuDescriptionPosition(
            formatArg1: Int,formatArg2: Int
        ): String

        /**
         * Each of the single-number descriptions below takes a non-null Int. The caller passes the
         * number itself, and any wording around it comes from the implementation.
         */
        fun sudokuDescriptionOneNumber(
            formatArg: Int
        ): String

        fun sudokuDescriptionMultipleErrors(
            formatArg: Int
        ): String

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

        fun getStandbyTitle(): String

        fun getStandbySubtitleCountdownMode(): String

        fun getStandbySubtitleEditMode(): String

        fun getStandbyHourSeparator(): String

        fun getStandbyMinutes(): String

        fun getStandbyHours(): String

        fun getStandbyCancel(): String

        fun getStandbyStart(): String

    }
}
