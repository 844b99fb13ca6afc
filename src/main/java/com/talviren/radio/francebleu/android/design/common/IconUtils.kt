/*
 * Builds the chevron for expand and collapse buttons as icon-only button content from a bundled
 * drawable, so callers pass just the current expanded flag and get the matching content.
 */
package com.talviren.radio.francebleu.android.design.common

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

object IconUtils {

    /**
     * Chevron up while expanded (to collapse), chevron down while collapsed.
     */
    fun getExpandableIcon(expanded: Boolean): ButtonContentProperty = ButtonContentProperty.SoloIcon(
        ImageProperty.Resource(
            imageRes = if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down,
            contentDescription = null,
        )
    )
}
