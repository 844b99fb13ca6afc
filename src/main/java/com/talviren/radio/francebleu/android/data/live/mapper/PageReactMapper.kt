/*
 * Copies the four contact channels of a PageReactEntity into a Contact and returns null when the
 * entity is absent. The individual fields are copied as is, without checks.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.PageReactEntity
import com.talviren.radio.francebleu.android.domain.live.model.Contact

class PageReactMapper {
    fun mapContact(entity: PageReactEntity?): Contact? {
        return if (entity != null) {
            Contact(
                phone = entity.phone,
                email = entity.email,
                messenger = entity.messenger,
                whatsapp = entity.whatsapp,
            )
        } else {
            null
        }
    }
}
