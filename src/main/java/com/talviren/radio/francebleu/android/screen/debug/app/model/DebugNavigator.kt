/*
 * Navigation events the debug screen can emit; each is a stateless data object, so events compare
 * by type alone.
 */
package com.talviren.radio.francebleu.android.screen.debug.app.model

sealed interface DebugNavigator {

    data object Deeplink : DebugNavigator

    data object ShowButtons : DebugNavigator

    data object ShowFronts : DebugNavigator

    data object ShowBatchDebug : DebugNavigator

    data object ShowAtInternetOverlay : DebugNavigator

    data object HideAtInternetOverlay : DebugNavigator
}
