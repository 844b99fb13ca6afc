/*
 * Reads the external-route drawable from the MediaRouter theme's MediaRouteButton style once, at
 * construction. Each setTintColor call tints that drawable and installs it as the button's remote
 * indicator.
 */
package com.talviren.player.view.components

import android.graphics.drawable.Drawable
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.R
import androidx.mediarouter.app.MediaRouteButton

/**
 * A utility class to color the drawable inside a MediaRouteButton.
 */
class MediaRouteButtonTintColorer(private val mediaRouteButton: MediaRouteButton) {

    private var drawable: Drawable? = null

    init {
        val theme = ContextThemeWrapper(mediaRouteButton.context, R.style.Theme_MediaRouter)
        val typedArray = theme.obtainStyledAttributes(
            null, R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0
        )
        drawable = typedArray.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
        typedArray.recycle()
    }

    fun setTintColor(newColor: Int) {
        val drawable = drawable ?: return
        DrawableCompat.setTint(drawable, newColor)
        // Gives the drawable the button's current state before it is installed.
        drawable.state = mediaRouteButton.drawableState
        mediaRouteButton.setRemoteIndicatorDrawable(drawable)
    }
}
