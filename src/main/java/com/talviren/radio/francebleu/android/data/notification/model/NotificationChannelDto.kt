/*
 * Holds the platform-side data for each notification channel: its string id, which reuses the
 * matching ChannelType name (for example "LOCAL"), and the string resource for its title.
 */
package com.talviren.radio.francebleu.android.data.notification.model

import androidx.annotation.StringRes
import com.talviren.radio.francebleu.android.data.R
import com.talviren.radio.francebleu.android.domain.notification.model.ChannelType

enum class NotificationChannelDto(
    val id: String,
    @StringRes val titleResId: Int,
) {
    LOCAL(
        id = ChannelType.LOCAL.name,
        titleResId = R.string.channel_local_title,
    ),
    NATIONAL(
        id = ChannelType.NATIONAL.name,
        titleResId = R.string.channel_national_title,
    ),
}
