package com.talviren.player.action

import android.content.Context

/**
 * Actions for Android Automotive systems without a specific layout: the same buttons as on a
 * phone.
 */
internal class DefaultAutomotiveActionProvider(context: Context) : DefaultActionProvider(context)
