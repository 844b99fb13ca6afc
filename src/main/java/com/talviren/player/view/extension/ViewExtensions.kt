package com.talviren.player.view.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import com.talviren.player.view.R

private const val ANIM_FADE_VISIBILITY_DEFAULT_DURATION_IN_MILLIS = 300L
private const val STATUS_BAR_ANIMATOR_DEFAULT_DURATION_IN_MILLIS = 200L

/**
 * One lock is shared by every view. The padding state itself lives in each view's tags.
 */
private val viewPaddingLock = Any()

internal fun <T : View> View.bind(id: Int): Lazy<T> {
    // The lookup is not synchronized, so first access must come from a single thread. The first
    // result is cached, even a null one.
    return lazy(LazyThreadSafetyMode.NONE) {
        findViewById(id)
    }
}

internal fun <T : View> View.findViewInRootViewById(id: Int): T? {
    // NO_ID (-1) is never searched and returns null.
    return if (id != View.NO_ID) {
        (rootView as ViewGroup?)?.findViewById(id)
    } else {
        null
    }
}

/**
 * Returns the [Window] associated to this [View].
 */
internal fun View.getWindow(): Window? = (context as? Activity)?.window

private val statusBarAnimLock = Any()

/**
 * Changes the status bar color to the specified [newColor].
 * This method also resets the system UI visibility flags.
 * The original color and system UI visibility can be restored calling [restoreStatusBarColorIfNeeded].
 *
 * @param newColor The color that must apply the status bar.
 */
internal fun View.changeStatusBarColor(@ColorInt newColor: Int) {
    synchronized(statusBarAnimLock) {
        // A color of -1 leaves the status bar untouched
        if (newColor == -1) return@synchronized
        // The original color is saved only on the first change, so chained changes restore the
        // color from before the first one. With no Activity window, nothing is saved and restore
        // does nothing.
        if (getTag(R.id.tag_status_bar_anim_original_color) == null) {
            getWindow()?.let {
                setTag(R.id.tag_status_bar_anim_original_color, it.statusBarColor)
                setTag(R.id.tag_status_bar_anim_original_system_ui_visibility, it.decorView.systemUiVisibility)
            }
        }
        // Passing 0 clears all system UI visibility flags.
        startStatusBarAnimator(newColor, 0)
    }
}

/**
 * Restores the status bar color and system UI visibility like they were before calling [changeStatusBarColor].
 */
internal fun View.restoreStatusBarColorIfNeeded() {
    synchronized(statusBarAnimLock) {
        // Both tags must be present, otherwise nothing is restored and the tags are kept.
        val originalColor = getTag(R.id.tag_status_bar_anim_original_color) as? Int ?: return
        val originalSystemUiVisibility =
            getTag(R.id.tag_status_bar_anim_original_system_ui_visibility) as? Int ?: return

        startStatusBarAnimator(originalColor, originalSystemUiVisibility)
        // Tags are cleared so the next change captures a fresh original.
        setTag(R.id.tag_status_bar_anim_original_color, null)
        setTag(R.id.tag_status_bar_anim_original_system_ui_visibility, null)
    }
}

private fun View.startStatusBarAnimator(newColor: Int, newSystemUiVisibility: Int) {
    // An unchanged color also skips the system UI visibility update.
    if (getWindow()?.statusBarColor == newColor) return

    // The color changes at once, but the visibility flags are applied 200 ms later.
    postDelayed(
        {
            val decorView = this.getWindow()?.decorView
            decorView?.systemUiVisibility = newSystemUiVisibility
        },
        STATUS_BAR_ANIMATOR_DEFAULT_DURATION_IN_MILLIS
    )

    this.getWindow()?.statusBarColor = newColor
}

/**
 * Adds a bottom padding equivalent to the [viewHeight] received from parameters to the view.
 * Automatically stores the original view padding.
 *
 * @param viewHeight The height in pixel to add.
 */
internal fun View.addCollapsedViewBottomPadding(viewHeight: Int) {
    synchronized(viewPaddingLock) {
        // The original bottom padding is recorded once, even when viewHeight is 0, so removal
        // always has a value to restore.
        if (getTag(R.id.tag_view_original_bottom_padding) == null) {
            setTag(R.id.tag_view_original_bottom_padding, paddingBottom)
        }

        // A zero height adds nothing and leaves the "added" flag unset.
        if (viewHeight == 0) return

        // The flag stops padding from stacking on repeated calls. For example, 16 px plus 56 px
        // gives 72 px once, not 128 px.
        val isPaddingAlreadyAdded = getTag(R.id.tag_view_collapsed_padding_added) as Boolean?
        if (isPaddingAlreadyAdded == true) return

        setTag(R.id.tag_view_collapsed_padding_added, true)
        setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom + viewHeight
        )
    }
}

/**
 * Removes the previously added bottom padding ; sets the original bottom padding.
 */
internal fun View.removeCollapsedViewBottomPadding() {
    synchronized(viewPaddingLock) {
        // The original tag is kept, so every add/remove cycle restores the same value.
        val originalPadding = getTag(R.id.tag_view_original_bottom_padding) as Int? ?: return
        setTag(R.id.tag_view_collapsed_padding_added, null)
        setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            originalPadding
        )
    }
}

/**
 * Toggles the view visibility with animating its alpha according to the current [View.getVisibility] using
 * a fade in-out transition.
 *
 * @param durationRes The resource identifier which refers to an integer value which represents
 * the animation duration in milliseconds.
 * @param animTagKey The resource identifier which refers to the animation tag.
 */
internal fun View?.animFadeToggleVisibility(
    @IntegerRes durationRes: Int,
    @IdRes animTagKey: Int = R.id.tag_view_fade_toggle_anim_running
) {
    if (this == null) return
    val duration = resources.getInteger(durationRes).toLong()
    animFadeToggleVisibility(duration, animTagKey)
}

/**
 * Toggles the view visibility with animating its alpha according to the current [View.getVisibility] using
 * a fade in-out transition.
 *
 * @param duration The animation duration in milliseconds.
 * @param animTagKey The resource identifier which refers to the animation tag.
 */
internal fun View?.animFadeToggleVisibility(
    duration: Long = ANIM_FADE_VISIBILITY_DEFAULT_DURATION_IN_MILLIS,
    @IdRes animTagKey: Int = R.id.tag_view_fade_toggle_anim_running
) {
    if (this == null) return
    // GONE also counts as not visible and toggles to VISIBLE.
    val targetVisibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    animToVisibility(animTagKey, targetVisibility, duration)
}

/**
 * Animates the view to the [View.VISIBLE] state using a fade in animation with a default duration of 300 ms.
 */
internal fun View?.animFadeToVisible(duration: Long = ANIM_FADE_VISIBILITY_DEFAULT_DURATION_IN_MILLIS) {
    if (this == null) return
    if (visibility == View.VISIBLE && getTag(R.id.tag_view_fade_invisible_anim_running) == null) return
    // The opposite fade is cancelled first. Its cancel listener applies its own target visibility
    // and clears its tag before this fade starts.
    animCancel(R.id.tag_view_fade_invisible_anim_running)
    animToVisibility(R.id.tag_view_fade_visible_anim_running, View.VISIBLE, duration)
}

/**
 * Animates the view to the [View.INVISIBLE] state using a fade out animation with a default duration of 300 ms.
 */
internal fun View?.animFadeToInvisible(duration: Long = ANIM_FADE_VISIBILITY_DEFAULT_DURATION_IN_MILLIS) {
    if (this == null) return
    if (visibility == View.INVISIBLE) return
    animCancel(R.id.tag_view_fade_visible_anim_running)
    animToVisibility(R.id.tag_view_fade_invisible_anim_running, View.INVISIBLE, duration)
}

private fun View?.animToVisibility(
    @IdRes animTagKey: Int,
    targetVisibility: Int,
    duration: Long
) {
    if (this == null) return
    // A fade already running under this key makes the call a no-op.
    if (getTag(animTagKey) != null) return

    // Alpha is not reset, so the fade starts from the current alpha.
    val targetAlpha = if (targetVisibility == View.VISIBLE) 1.0f else 0.0f
    // The view must be visible for the fade to be seen. The target visibility is applied only when
    // the animation ends or is cancelled.
    visibility = View.VISIBLE
    val anim = animate()
        .alpha(targetAlpha)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = targetVisibility
                setTag(animTagKey, null)
            }

            // A cancel also applies the target visibility, so a cancelled fade never leaves the
            // view in between states.
            override fun onAnimationCancel(animation: Animator) {
                visibility = targetVisibility
                setTag(animTagKey, null)
            }
        })
    setTag(
        animTagKey,
        anim
    )
}

private fun View.animCancel(@IdRes animTagKey: Int) {
    (getTag(animTagKey) as? ViewPropertyAnimator)?.cancel()
    setTag(animTagKey, null)
}

/**
 * Adds the default ripple effect, based on theme attribute
 * "android:attr/selectableItemBackground".
 */
internal fun View.addRippleEffect() {
    val outValue = TypedValue()
    // Resolving references makes resourceId point at the drawable rather than the attribute.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * Removes the default ripple effect, based on theme attribute
 * "android:attr/selectableItemBackground".
 */
internal fun View.removeRippleEffect() {
    // This clears any background, not only the ripple.
    background = null
}

/**
 * Gets the height of the view's status bar resource if available.
 *
 * @return The requested status bar resource height in pixels ; 0 if not available.
 */
internal fun View.getStatusBarHeight(): Int {
    // The platform dimen is looked up by name. getIdentifier returns 0 when it is absent.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // hide uses INVISIBLE, while fadeOut ends on GONE.
    visibility = View.INVISIBLE
}

fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE

    // Clearing the listener drops a pending fadeOut listener, so GONE is not applied after this
    // fade in.
    animate()
        .alpha(1f)
        .setDuration(DEFAULT_CROSS_FADE_ANIMATION_DURATION)
        .setListener(null)
}

fun View.fadeOut() {
    animate()
        .alpha(0f)
        .setDuration(DEFAULT_CROSS_FADE_ANIMATION_DURATION)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE is set only on end. A cancelled fade out leaves the view visible at its
                // current alpha.
                visibility = View.GONE
            }
        })
}

private const val DEFAULT_CROSS_FADE_ANIMATION_DURATION = 300L
