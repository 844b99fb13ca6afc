package com.talviren.player.view.extension

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * Sets the specified text into this [TextView]. If the text is null or empty,
 * this view will be gone.
 *
 * @param text The text which must be set in the the view.
 */
internal fun TextView?.setTextElseGone(text: CharSequence?) {
    if (this == null) return
    // An empty string counts as missing. When hidden, the previous text is left in place, not
    // cleared.
    val txt = text.takeIf { !it.isNullOrEmpty() }
    txt?.let { setText(it) }
    visibility = if (txt != null) View.VISIBLE else View.GONE
}

/**
 * Sets the resource identifier which refers to the corresponding text into this [TextView].
 * If the resource identifier is null or empty, this view will be gone.
 * If the id is 0 the view will be gone and no text will be set in it.
 *
 * @param resId The resource identifier which refers to the text that must be set
 * in this [TextView].
 */
internal fun TextView?.setTextElseGone(@StringRes resId: Int?) {
    if (this == null) return
    // 0 is treated as "no resource". A null id also stays null, so the view is hidden without
    // touching its text.
    val id = resId.takeIf { it != 0 }
    id?.let { setText(it) }
    visibility = if (id != null) View.VISIBLE else View.GONE
}

/**
 * Same behavior than [setTextElseGone] but sets [View.INVISIBLE].
 *
 * @param text The text which must be set in the the view.
 */
internal fun TextView?.setTextElseInvisible(text: CharSequence?) {
    if (this == null) return
    val txt = text.takeIf { !it.isNullOrEmpty() }
    txt?.let { setText(it) }
    // INVISIBLE keeps the view's layout space, unlike GONE.
    visibility = if (txt != null) View.VISIBLE else View.INVISIBLE
}

/**
 * Same behavior than [setTextElseGone] but sets [View.INVISIBLE].
 *
 * @param resId The resource identifier which refers to the text that must be set
 * in this [TextView].
 */
internal fun TextView?.setTextElseInvisible(@StringRes resId: Int?) {
    if (this == null) return
    val id = resId.takeIf { it != 0 }
    id?.let { setText(it) }
    visibility = if (id != null) View.VISIBLE else View.INVISIBLE
}

/**
 * Set the text appearance from the specified style resource.
 *
 * @param resId The resource identifier which refers to the style to apply to that [TextView].
 */
internal fun TextView?.setAppearance(@StyleRes resId: Int) {
    this?.let { TextViewCompat.setTextAppearance(it, resId) }
}

internal fun TextView?.setTextViewDrawableColor(@ColorRes colorId: Int) {
    this?.let {
        for (drawable in it.compoundDrawables) {
            // Any of the four compound drawable slots may be null. SRC_IN replaces each drawable's
            // colors with the tint while keeping its alpha shape.
            drawable?.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(it.context, colorId),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }
}
