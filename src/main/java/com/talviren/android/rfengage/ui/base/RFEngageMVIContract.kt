package com.talviren.android.rfengage.ui.base

/** What a screen draws: the whole state, replaced at each change. */
interface RFEngageMVIViewState

/** A one-time order to the screen (show a toast, fill the fields). */
interface RFEngageMVIActionEvent

/** A one-time move away from the screen. */
interface RFEngageMVINavigationEvent
