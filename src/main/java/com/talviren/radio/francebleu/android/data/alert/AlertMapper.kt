/*
 * Builds a domain Alert from a possibly null AlertEntity. It returns null unless a title, a
 * description and a recognised alert type are all present.
 */
package com.talviren.radio.francebleu.android.data.alert

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.alert.AlertEntity
import com.talviren.radio.francebleu.android.domain.alert.model.Alert

class AlertMapper(private val alertTypeMapper: AlertTypeMapper) {

    fun toAlert(entity: AlertEntity?): Alert? {
        if (entity?.title == null || entity.description == null) {
            return null
        }
        return Alert(
            entity.title,
            entity.description,
            alertTypeMapper.toAlertType(entity) ?: return null,
        )
    }
}
