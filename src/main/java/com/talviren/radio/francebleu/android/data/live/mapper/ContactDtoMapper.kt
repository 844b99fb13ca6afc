/*
 * Copies an API contact's type, url and title unchanged into a data-layer ContactEntity.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.live_api.model.Contact
import com.talviren.radio.francebleu.android.data.live.model.ContactEntity

internal fun Contact.toContactDto() =
	ContactEntity(
		type = this.type,
		url = this.url,
		title = this.title
	)
