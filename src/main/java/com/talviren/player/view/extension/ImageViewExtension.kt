package com.talviren.player.view.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.talviren.player.view.R
import com.talviren.player.view.binder.model.OptionalAction.Custom

fun ImageView?.bindWithCustomAction(
    customAction: Custom,
    secondaryColor: Int,
    primaryColor: Int,
    onClickListener: (Custom) -> Unit,
) {
    this ?: return
    contentDescription = customAction.label
    // An icon id in extras overrides iconResId. Missing extras or a missing key fall back to
    // iconResId.
    val iconResId = customAction.extras?.getInt(
        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_ICON_RES_ID",
        customAction.iconResId
    )
        ?: customAction.iconResId
    // The image must be set before tinting, because setTintColor tints the ImageView's current
    // drawable.
    setImageResource(iconResId)
    makeOptionAvailable(customAction.getTintColor(secondaryColor, primaryColor))
    setCustomActionTag(customAction)
    // Clicks are ignored while getCustomActionTag() returns null for the view.
    setOnClickListener {
        it.getCustomActionTag() ?: return@setOnClickListener
        onClickListener.invoke(customAction)
    }
}

/**
 * Secondary when isIconTintSecondary is true, otherwise primary.
 */
private fun Custom.getTintColor(secondaryColor: Int, primaryColor: Int) =
    if (isIconTintSecondary) secondaryColor else primaryColor

/**
 * Updates the current view visibility to visible, its enabled state to true, tints the icon
 * with the tint color if present and sets the background to borderless button
 */
fun ImageView?.makeOptionAvailable(@ColorInt tint: Int? = null) {
    this ?: return
    visibility = View.VISIBLE
    isEnabled = true
    // A null tint leaves the drawable's existing tint unchanged.
    setBackgroundResource(R.drawable.pv_foreground_borderless_button)
    setTintColor(tint)
}

/**
 * Updates the current view visibility to visible, its enabled state to false, tints the icon with the
 * tint color if present and removes the background drawable.
 */
fun ImageView?.makeOptionDisable(@ColorInt tint: Int? = null) {
    this ?: return
    visibility = View.VISIBLE
    isEnabled = false
    setBackgroundResource(0)
    setTintColor(tint)
}

/**
 * Non-clickable views get primaryColor and clickable views get secondaryColor.
 */
fun ImageView?.updateTintAction(secondaryColor: Int, primaryColor: Int) {
    this ?: return
    setTintColor(
        if (!isClickable) primaryColor else secondaryColor,
    )
}

fun ImageView?.makeOptionGone() {
    this ?: return
    visibility = View.GONE
}

fun ImageView?.makeOptionInvisible() {
    this ?: return
    visibility = View.INVISIBLE
}

fun ImageView?.setTintColor(@ColorInt tint: Int? = null) {
    // Does nothing when the tint is null or the view has no drawable.
    val color = tint ?: return
    val drawable = this?.drawable ?: return
    DrawableCompat.setTint(drawable, color)
}

/**
 * Updates the view background and its visibility to visible only when the background is not null.
 */
fun ImageView?.setDrawableElseGone(drawable: Drawable?) {
    this ?: return
    // This sets the background, not the image drawable.
    background = drawable
    visibility = if (drawable != null) View.VISIBLE else View.GONE
}
