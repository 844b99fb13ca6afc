/*
 * Models each deep-link destination as one case of a closed set: parameterless targets are
 * singleton objects, and parameterised ones are data classes holding their identifiers.
 */
package com.talviren.radio.francebleu.android.domain.deeplink.model

/**
 * Sealed, so all cases sit in this module and package, and an exhaustive when over DeepLink must
 * change whenever a case is added.
 */
sealed interface DeepLink {
   data object Home : DeepLink
   data object Alarm : DeepLink
   data object Antennas : DeepLink
   data class Article(val id: String) : DeepLink
   data object ChooseTrafficInfo : DeepLink
   data object Concepts : DeepLink
   data class Concept(val id: String) : DeepLink
   data class Direct(val openReact: Boolean) : DeepLink
   data class Expression(val id: String) : DeepLink
   data class Event(val id: String) : DeepLink
   data object FtvReplay : DeepLink
   /**
    * A Long, unlike the String ids elsewhere.
    */
   data class FtvReplayDetails(val replayId: Long) : DeepLink
   data class Highlight(val id: String, val results: Boolean) : DeepLink
   /**
    * Every field is nullable, so any mix, including all null, is valid.
    */
   data class News(
      val departmentCode: String?,
      val rubricId: String?,
      val articleId: String?
   ) : DeepLink
   data object PlayerLive : DeepLink
   data object Replay : DeepLink
   data object Standby : DeepLink
   data object SecondaryDepartment : DeepLink
   data object Stations : DeepLink
   data object Podcasts : DeepLink
   data class Engage(val segmentUuid: String) : DeepLink
   data object Sudoku : DeepLink
   data object LiveVideo : DeepLink
   data class WebRadio(val webRadioId: String) : DeepLink
   data class WebView(val url: String) : DeepLink
}
