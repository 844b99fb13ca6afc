/*
 * Supplies the home live screen's texts by reading each one through the injected
 * ResourcesProvider. Every property here is a stored value computed once while the instance is
 * being constructed. All these lookups therefore run in declaration order inside the constructor,
 * and the strings stay fixed for the object's lifetime. Only homeDirectDefaultLiveTitle reads its
 * resource on each call, because it needs a caller-supplied name to fill in.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Each property added here adds one more resource read at construction time. If the provider
 * throws on any lookup, the exception escapes the constructor and no instance is created.
 */
internal class HomeLiveStringsImpl(
    private val resourcesProvider: ResourcesProvider,
) : StringResources.HomeLiveStrings {

    /**
     * Passes name as an extra argument to getString with the title resource. The result depends on
     * the caller's value, so it is built fresh on every call rather than stored.
     */
    override fun homeDirectDefaultLiveTitle(name: String): String {
        return resourcesProvider.getString(R.string.home_direct_default_live_title, name)
    }

    /**
     * Reads the same resource id as homeLiveAlertSeeMore below, so both properties hold identical
     * text and editing that resource changes both.
     */
    override val homeAlertSeeMore: String = resourcesProvider.getString(R.string.home_live_alert_see_more)
    override val homeDirect: String = resourcesProvider.getString(R.string.home_direct)
    override val homeDirectTagDirect: String = resourcesProvider.getString(R.string.home_direct_tag_direct)
    override val homeDirectSeeMore: String = resourcesProvider.getString(R.string.home_direct_see_more)
    override val homeLiveEngageQuestionOfTheDay: String =
        resourcesProvider.getString(R.string.home_live_engage_question_of_the_day)
    override val homeLiveEngageRespond: String = resourcesProvider.getString(R.string.home_live_engage_respond)
    override val homeLiveNowTitle: String =
        resourcesProvider.getString(R.string.home_live_now_title)
    override val homeLiveEventsTitle: String =
        resourcesProvider.getString(R.string.home_live_events_title)
    override val homeLiveEventsSeeMore: String =
        resourcesProvider.getString(R.string.home_live_events_see_more)
    override val homeLiveLocalLocalizedTitle: String =
        resourcesProvider.getString(R.string.home_live_local_localized_title)
    override val homeLiveSeeMore: String =
        resourcesProvider.getString(R.string.home_live_see_more)
    override val homeTrafficConfigure: String = resourcesProvider.getString(R.string.home_traffic_configure)
    override val homeLiveAllNews: String =
        resourcesProvider.getString(R.string.home_live_all_news)
    override val homeLiveInfoPullToRefresh: String = resourcesProvider.getString(R.string.home_live_info_pull_to_refresh)
    override val homeLiveAlertSeeMore: String =
        resourcesProvider.getString(R.string.home_live_alert_see_more)
    override val homeLiveRubrics: String =
        resourcesProvider.getString(R.string.home_live_rubrics)
    override val homeLiveToListen: String =
        resourcesProvider.getString(R.string.home_live_to_listen)
    override val homeLiveToListenSeeMore: String =
        resourcesProvider.getString(R.string.home_live_to_listen_see_more)
    override val homeLiveFtvReplayTitle: String =
        resourcesProvider.getString(R.string.home_live_ftv_replay_title)
    override val homeLiveFtvReplayContentDescription: String =
        resourcesProvider.getString(R.string.home_live_ftv_replay_content_description)
    override val homeLiveFtvReplaySeeMore: String =
        resourcesProvider.getString(R.string.home_live_ftv_replay_see_more)
    override val homeLiveWebRadioTitleDefault: String =
        resourcesProvider.getString(R.string.home_live_webradio_title_default)
    override val homeLiveWebRadioTagDefault: String =
        resourcesProvider.getString(R.string.home_live_webradio_tag_default)
    override val homeLiveWebRadioUnavailable: String =
        resourcesProvider.getString(R.string.home_live_webradio_unavailable)
    override val homeLiveRadioUnavailable: String =
        resourcesProvider.getString(R.string.home_live_radio_unavailable)

    override val homeDisableTrafficTitle: String =
        resourcesProvider.getString(R.string.home_disable_traffic_title)
    override val homeDisableTrafficMessage: String =
        resourcesProvider.getString(R.string.home_disable_traffic_message)
    override val homeDisableTrafficConfirmation: String =
        resourcesProvider.getString(R.string.home_disable_traffic_confirmation)
    override val homeDisableTrafficCancel: String =
        resourcesProvider.getString(R.string.home_disable_traffic_cancel)
    /**
     * The games texts come from games_ prefixed resources rather than home_ ones. Editing those
     * resources also changes any other place that reads the same ids.
     */
    override val homeGamesTitle: String =
        resourcesProvider.getString(R.string.games_articles_title)
    override val homeGamesCardTitle: String =
        resourcesProvider.getString(R.string.games_page_title)
    override val homeGamesCardDescription: String =
        resourcesProvider.getString(R.string.games_page_description)

    /**
     * Taken from a settings_ prefixed resource, so this home title shares its wording with
     * anything else that reads that id.
     */
    override val homeTrafficTitle: String = resourcesProvider.getString(R.string.settings_traffic_info_title)

    override val homeNotAvailableEngageInteraction: String = resourcesProvider.getString(R.string.home_not_available_engage_interaction)
}
