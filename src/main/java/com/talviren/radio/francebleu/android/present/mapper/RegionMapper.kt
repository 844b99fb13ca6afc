/*
 * Converts a RegionUi back into a domain Region, copying id, name and the checked state.
 */
package com.talviren.radio.francebleu.android.present.mapper

import com.talviren.radio.francebleu.android.domain.regions.models.Region
import com.talviren.radio.francebleu.android.present.modelui.RegionUi

fun RegionUi.toRegion(): Region {
    return Region(
        id = this.id,
        name = this.name,
        checked = this.checked
    )
}
