package com.talviren.radio.francebleu.android.domain.deeplink

import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink

interface DeeplinkRepository {
    /**
     * Null when the link is not recognised.
     */
    fun handle(link: String): DeepLink?
}
