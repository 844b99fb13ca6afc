/*
 * View helpers toggle clickability, add a ripple and set up accessibility focus and reading order.
 * Most return the view itself, so calls can be chained. Version checks skip settings the running
 * API level lacks.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

private const val INIT_DELAY_MILLIS = 500L

inline val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

fun View.disableClick() = apply {
    isClickable = false
    isFocusable = false
}

fun View.enableClick() = apply {
    isClickable = true
    isFocusable = true
}

fun View.addRipple() {
    val outValue = TypedValue()
    // View.foreground is only set from API 23, so older devices get no ripple.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Looks up the theme's selectable background so the ripple matches the current theme.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }
}

fun View.accessibilityFocusable() = apply {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setFocusable(View.FOCUSABLE)
    }
    isFocusableInTouchMode = true
    ViewCompat.setScreenReaderFocusable(this, true)
    ViewCompat.setImportantForAccessibility(this, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
}

fun View.accessibilityHeading() = apply {
    // Makes the view focusable first so screen readers can land on the heading.
    accessibilityFocusable()
    ViewCompat.setAccessibilityHeading(this, true)
}

fun View.accessibilityPreviousFocus(previous: View?) = apply {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        // With no previous view, -1 clears any earlier ordering; the next view needs an id.
        accessibilityTraversalAfter = previous?.id ?: -1
    }
}

fun View.accessibilityNextFocus(next: View?) = apply {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        accessibilityTraversalBefore = next?.id ?: -1
    }
}

/**
 * Waits 500 ms before moving screen-reader focus to this view and announcing it.
 */
fun View.accessibilityStartFocus() = apply {
    postDelayed(
        {
            performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                null
            )
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        },
        INIT_DELAY_MILLIS
    )
}
