/*
 * Separates station-specific notifications from national ones when a channel is picked.
 */
package com.talviren.radio.francebleu.android.domain.notification.model

enum class ChannelType {
    LOCAL,
    NATIONAL
}
