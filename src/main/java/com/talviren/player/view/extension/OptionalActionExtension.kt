package com.talviren.player.view.extension

import com.talviren.player.view.binder.model.OptionalAction

/**
 * Returns whether the custom action is declared to be shown on collapsed player.
 */
val OptionalAction.Custom.isShowOnPlayerCollapsed: Boolean
    get() = getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_COLLAPSED")

/**
 * Returns whether the custom action is declared to be shown on the expanded player bottom buttons.
 */
val OptionalAction.Custom.isShowOnPlayerExpandedBottom: Boolean
    get() = getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_BOTTOM")

/**
 * Returns whether the custom action is declared to be shown on the expanded player features.
 */
val OptionalAction.Custom.isShowOnPlayerExpandedFeatures: Boolean
    get() = getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_FEATURES")

/**
 * Returns whether the custom action is declared to be shown on the expanded player toolbar.
 */
val OptionalAction.Custom.isShowOnPlayerExpandedToolbar: Boolean
    get() = getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_TOOLBAR")

/**
 * Returns whether the custom action is declared to be shown on the option dialog.
 */
val OptionalAction.Custom.isShowOnOptionDialog: Boolean
    get() = getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_OPTION_DIALOG")

/**
 * Returns whether the custom action is declared to be shown on the expanded player option dialog open button.
 */
val OptionalAction.Custom.isShowOpenOptionDialog: Boolean
    get() = getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_OPEN_OPTION_DIALOG_BUTTON")

/**
 * Returns whether the custom action icon tint is secondary.
 */
val OptionalAction.Custom.isIconTintSecondary: Boolean
    get() = getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_ICON_TINT_SECONDARY")

/**
 * Returns whether the custom action speed option is selected.
 */
val OptionalAction.Custom.isSpeedOptionSelected: Boolean
    get() = getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_SPEED_IS_SELECTED")

/**
 * Returns boolean extra value for the given [key].
 * If there is nothing associated with the given [key] then return [defaultValue].
 */
private fun OptionalAction.Custom.getExtraBooleanValue(key: String, defaultValue: Boolean = false) =
    extras?.getBoolean(key, defaultValue) ?: defaultValue
