/*
 * Writes Boolean display flags into a custom action's extras bundle, with one key for each place
 * the action may appear. JvmName fixes the Java class name of these top-level functions. Most
 * helpers take a show flag that defaults to true. The Android Auto slot helpers take no argument
 * and always write true, so they can set their flag but never clear it.
 */
@file:JvmName("BundleActionExtraExtensionKt")

package com.talviren.player.action.plugins.favorite.extension

import android.os.Bundle
import com.talviren.player.utils.NotificationHelper

/**
 * This flag goes through NotificationHelper, so its key is chosen there and not by a literal in
 * this file.
 */
fun Bundle.putShowActionOnStandardNotification(show: Boolean = true) {
    NotificationHelper.setShowCustomActionOnStandardNotification(this, show)
}

/**
 * Keys are plain string literals with no shared constant, so any reader must use exactly the same
 * string.
 */
fun Bundle.putShowActionOnPlayerCollapsed(show: Boolean = true) {
    putBoolean("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_COLLAPSED", show)
}

fun Bundle.putShowActionOnPlayerExpandedToolbar(show: Boolean = true) {
    putBoolean("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_TOOLBAR", show)
}

fun Bundle.putShowActionOnPlayerExpandedFeatures(show: Boolean = true) {
    putBoolean("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_FEATURES", show)
}

fun Bundle.putShowActionOnPlayerExpandedBottom(show: Boolean = true) {
    putBoolean("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_BOTTOM", show)
}

fun Bundle.putShowActionOnOptionDialog(show: Boolean = true) {
    putBoolean("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_OPTION_DIALOG", show)
}
fun Bundle.putShowActionOpenOptionDialog(show: Boolean = true) {
    putBoolean("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_OPEN_OPTION_DIALOG_BUTTON", show)
}
/**
 * Has no parameter: a call stores true, and without a call the key stays absent.
 */
fun Bundle.putShowActionOnAndroidAutoSlot3() {
    putBoolean("com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_3", true)
}

fun Bundle.putShowActionOnAndroidAutoSlot5() {
    putBoolean("com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_5", true)
}

fun Bundle.putShowActionOnAndroidAutoSlot6() {
    putBoolean("com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_6", true)
}

fun Bundle.putShowActionOnAndroidAutoSlot7() {
    putBoolean("com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_7", true)
}
