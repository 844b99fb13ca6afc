package com.talviren.radio.francebleu.android.data.image.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity
import com.talviren.radio.francebleu.android.domain.image.model.Cover

/**
 * Returns null when url is missing, so no cover exists without a url.
 */
fun VisualEntity.toCover(): Cover? {
    return Cover(
        url = url ?: return null,
        copyright = this.copyright,
        legend = this.legend,
    )
}
