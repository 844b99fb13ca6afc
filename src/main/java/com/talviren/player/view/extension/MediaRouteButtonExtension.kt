/*
 * Tints a MediaRouteButton's remote indicator: reads the enabled-route drawable from the
 * MediaRouter theme's button style, tints it, matches it to the button's current state and
 * installs it.
 */
package com.talviren.player.view.extension

import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.R
import androidx.mediarouter.app.MediaRouteButton

fun MediaRouteButton?.setTintColor(@ColorInt tintColor: Int) {
    val button = this ?: return
    val wrapper = ContextThemeWrapper(button.context, R.style.Theme_MediaRouter)
    // Read the media route button style from the MediaRouter theme.
    val styledAttributes = wrapper.obtainStyledAttributes(
        null,
        R.styleable.MediaRouteButton,
        R.attr.mediaRouteButtonStyle, 0
    )
    val drawable = styledAttributes
        .getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
        ?: return

    styledAttributes.recycle()
    DrawableCompat.setTint(drawable, tintColor)
    // Without this copy, the new drawable would not show the button's current pressed or enabled
    // state until the next state change.
    drawable.state = button.drawableState
    button.setRemoteIndicatorDrawable(drawable)
}
