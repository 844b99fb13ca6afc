/*
 * Translates a custom-scheme host and its query parameters into a DeepLink destination. toDeepLink
 * compares the host case-insensitively against a fixed list of host names, and the first match
 * wins. Some hosts map straight to a fixed destination, others call a Map extension that reads
 * id-like parameters. It returns null for a null path, an unknown host, or a diffusion, article,
 * event or folder host whose id is missing or blank. The remaining hosts always yield a
 * destination, using a fallback when parameters are missing.
 */
package com.talviren.radio.francebleu.android.data.deeplink.mapper

import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink

class DeepLinkMapper {

    @Suppress("CyclomaticComplexMethod")
    fun toDeepLink(path: String?, parameters: Map<String, String>): DeepLink? {
        if (path == null) return null

        return when {
            // The host constants all differ even ignoring case, so the order of these branches
            // does not change the result.
            path.match(HOST_LIVE) -> DeepLink.PlayerLive
            path.match(HOST_HOME) -> DeepLink.Home
            path.match(HOST_INDICATE_ROUTE) -> DeepLink.ChooseTrafficInfo
            // The diffusion host produces an Expression destination.
            path.match(HOST_DIFFUSION) -> parameters.handleDiffusionDeeplink()
            path.match(HOST_ARTICLE) -> parameters.handleArticleDeeplink()
            path.match(HOST_EVENT) -> parameters.handleEventDeeplink()
            path.match(HOST_REPLAY) -> DeepLink.Replay
            path.match(HOST_CONCEPT) -> parameters.handleConceptDeeplink()
            path.match(HOST_CONCEPTS) -> DeepLink.Concepts
            path.match(HOST_FOLDER) -> parameters.handleFolderDeeplink()
            path.match(HOST_VIDEO_LIVE) -> DeepLink.LiveVideo
            path.match(HOST_ENGAGE) -> parameters.handleEngageDeeplink()
            path.match(HOST_PODCASTS) -> DeepLink.Podcasts
            path.match(HOST_SUDOKU) -> DeepLink.Sudoku
            path.match(HOST_NEWS) -> parameters.handleNewsDeeplink()
            path.match(HOST_ALARM) -> DeepLink.Alarm
            path.match(HOST_STANDBY) -> DeepLink.Standby
            path.match(HOST_FTV_REPLAY) -> parameters.handleFtvReplayDeeplink()
            path.match(HOST_FTV_STATIONS) -> DeepLink.Antennas
            path.match(HOST_RADIO_STATIONS) -> DeepLink.Stations
            path.match(HOST_WEB_RADIO) -> parameters.handleWebRadioDeeplink()
            path.match(HOST_SECONDARY_DEPARTMENT) -> DeepLink.SecondaryDepartment
            // reacttolive and direct both open Direct, differing only in the boolean flag.
            path.match(HOST_REACT_TO_LIVE) -> DeepLink.Direct(true)
            path.match(HOST_DIRECT) -> DeepLink.Direct(false)
            else -> null
        }
    }

    /**
     * Full-string equality ignoring case, so a host with a trailing slash or extra path segment
     * does not match.
     */
    private fun String.match(expected: String): Boolean = equals(expected, true)

    private fun Map<String, String>.handleArticleDeeplink(): DeepLink? {
        val id = this[PARAM_NAME_ID]
        return if (id.isNullOrBlank()) null else DeepLink.Article(id)
    }

    private fun Map<String, String>.handleEventDeeplink(): DeepLink? {
        val id = this[PARAM_NAME_ID]
        return if (id.isNullOrBlank()) null else DeepLink.Event(id)
    }

    private fun Map<String, String>.handleDiffusionDeeplink(): DeepLink? {
        val id = this[PARAM_NAME_ID]
        return if (id.isNullOrBlank()) null else DeepLink.Expression(id)
    }

    /**
     * Unlike article or event, a missing concept id falls back to the concept list instead of
     * null.
     */
    private fun Map<String, String>.handleConceptDeeplink(): DeepLink {
        val id = this[PARAM_NAME_ID]
        return if (id.isNullOrBlank()) DeepLink.Concepts else DeepLink.Concept(id)
    }

    private fun Map<String, String>.handleFolderDeeplink(): DeepLink? {
        val id = this[PARAM_NAME_ID]
        return if (id.isNullOrBlank()) {
            null
        } else {
            // The results flag is true only when the parameter equals true ignoring case; a
            // missing parameter gives false, since contentEquals on a null receiver against a
            // non-null string is false.
            DeepLink.Highlight(id, (this[PARAM_RESULTS]).contentEquals(TRUE, true))
        }
    }

    private fun Map<String, String>.handleEngageDeeplink(): DeepLink {
        // A missing uuid becomes an empty string, so an Engage destination is always produced.
        return DeepLink.Engage(this[PARAM_NAME_UUID].orEmpty())
    }

    private fun Map<String, String>.handleNewsDeeplink(): DeepLink {
        // Both parameters are passed on as nullable values without checks, and the third argument
        // is always null here.
        return DeepLink.News(this[PARAM_DEPARTMENT_CODE], this[PARAM_RUBRIC_ID], null)
    }

    private fun Map<String, String>.handleFtvReplayDeeplink(): DeepLink {
        val id = this[PARAM_NAME_ID]
        // A blank or non-numeric id opens the replay list. Otherwise the id is parsed as a Long.
        return id?.toLongOrNull()?.let { DeepLink.FtvReplayDetails(it) } ?: DeepLink.FtvReplay
    }

    private fun Map<String, String>.handleWebRadioDeeplink(): DeepLink {
        val id = this[PARAM_NAME_ID]
        // A missing or blank id falls back to Direct(false), the same destination as the direct
        // host.
        return if (id.isNullOrBlank()) DeepLink.Direct(false) else DeepLink.WebRadio(id)
    }

    companion object {
        // Common
        private const val PARAM_NAME_ID = "id"
        private const val PARAM_NAME_UUID = "uuid"

        // Host
        private const val HOST_LIVE = "live"
        private const val HOST_HOME = "home"
        private const val HOST_INDICATE_ROUTE = "indicateroute"
        private const val HOST_DIFFUSION = "diffusion"
        private const val HOST_ARTICLE = "article"
        private const val HOST_EVENT = "event"
        private const val HOST_REPLAY = "replay"
        /**
         * The show host opens a single Concept, while shows opens the Concepts list.
         */
        private const val HOST_CONCEPT = "show"
        private const val HOST_CONCEPTS = "shows"
        private const val HOST_FOLDER = "tagdossier"
        private const val HOST_VIDEO_LIVE = "videolive"
        private const val HOST_ENGAGE = "engage"
        private const val HOST_PODCASTS = "podcasts"
        private const val HOST_SUDOKU = "sudoku"
        private const val HOST_NEWS = "news"
        private const val HOST_ALARM = "alarm"
        private const val HOST_STANDBY = "standby"
        /**
         * Because matching ignores case, mixed-case hosts such as ftvReplay also match
         * all-lowercase input like ftvreplay.
         */
        private const val HOST_FTV_REPLAY = "ftvReplay"
        private const val HOST_FTV_STATIONS = "tvStationslist"
        private const val HOST_RADIO_STATIONS = "radioStationslist"
        private const val HOST_WEB_RADIO = "webradio"
        private const val HOST_SECONDARY_DEPARTMENT = "secondarydepartment"
        private const val HOST_REACT_TO_LIVE = "reacttolive"
        private const val HOST_DIRECT = "direct"

        // Parameter
        private const val PARAM_RESULTS = "results"
        private const val PARAM_RUBRIC_ID = "rubricId"
        private const val PARAM_DEPARTMENT_CODE = "departmentCode"
        private const val TRUE = "true"
    }
}
