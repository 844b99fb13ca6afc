/*
 * Builds a StyleDto by reading the PlayerView attributes of the given style resource, with colors
 * taken from an override. Set context and styleRes before build(), because requireNotNull throws
 * without them. An explicit colorOverride wins; otherwise one is made from whichever color
 * resources are set.
 */
package com.talviren.player.view.binder.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.talviren.player.view.R
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.style.StyleColorOverride

class StyleDtoBuilder {
    var context: Context? = null
    var styleRes: Int? = null

    var primaryColorRes: Int? = null
    var primaryDarkColorRes: Int? = null
    var primaryLightColorRes: Int? = null
    var secondaryColorRes: Int? = null

    var colorOverride: StyleColorOverride? = null

    internal fun build(): StyleDto {
        val context = requireNotNull(context)
        val refStyleRes = requireNotNull(styleRes)

        // The TypedArray is recycled in the finally block, even when parseStyleDto throws.
        val typedArray = context.obtainStyledAttributes(refStyleRes, R.styleable.PlayerView)
        return try {
            context.parseStyleDto(
                typedArray = typedArray,
                override = colorOverride ?: context.getStyleColorOverride(),
            )
        } finally {
            typedArray.recycle()
        }
    }

    private fun Context.getStyleColorOverride(): StyleColorOverride? {
        // Returns null when no color resource is set. If at least one is set, the unset ones fall
        // back to the pv_default colors: setting only secondaryColorRes, for example, still gives
        // default primary, primary dark and primary light colors.
        return if (
            primaryColorRes != null ||
            primaryDarkColorRes != null ||
            primaryLightColorRes != null ||
            secondaryColorRes != null
        ) {
            StyleColorOverride(
                primaryColor = ContextCompat.getColor(this, primaryColorRes ?: R.color.pv_default_primary),
                primaryDarkColor = ContextCompat.getColor(this, primaryDarkColorRes ?: R.color.pv_default_primary_dark),
                primaryLightColor = ContextCompat.getColor(this, primaryLightColorRes ?: R.color.pv_default_primary_light),
                secondaryColor = ContextCompat.getColor(this, secondaryColorRes ?: R.color.pv_default_secondary)
            )
        } else null
    }
}
