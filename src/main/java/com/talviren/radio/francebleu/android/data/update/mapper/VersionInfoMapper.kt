/*
 * Turns one update item from the version info into an UpdateMessage, or returns null when nothing
 * should be shown.
 */
package com.talviren.radio.francebleu.android.data.update.mapper

import com.talviren.radio.francebleu.android.data.update.entity.VersionInfoItemEntity
import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage

class VersionInfoMapper {
    fun toUpdateMessage(entity: VersionInfoItemEntity?): UpdateMessage? {
        // A null item, enabled that is null or false, or a missing title or validate label all
        // yield null; message and cancel label may be absent.
        if (
            entity?.enabled == null ||
            entity.enabled == false ||
            entity.title == null ||
            entity.validateButton == null
        ) {
            return null
        }

        return with(entity) {
            UpdateMessage(
                title = title!!,
                message = message,
                validateButton = validateButton!!,
                cancelButton = cancelButton
            )
        }
    }
}
