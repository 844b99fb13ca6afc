package fr.talviren.alarm.ui.extension

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import fr.talviren.alarm.ui.R

/**
 * Shortcut method to retrieve a color based on Theme and attribute id
 * @receiver Context whose theme is used
 * @param attr Theme attribute id
 * @return value of color of attribute attr, 0 by default
 */
@ColorInt
internal fun Context.themeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // If the theme lacks the attribute, resolveAttribute fills nothing and data keeps the
    // TypedValue default of 0.
    return typedValue.data
}

@ColorInt
internal fun Context.colorPrimary() = themeColor(attr = R.attr.colorPrimary)

@ColorInt
internal fun Context.colorPrimaryDark() = themeColor(attr = R.attr.colorPrimaryDark)
