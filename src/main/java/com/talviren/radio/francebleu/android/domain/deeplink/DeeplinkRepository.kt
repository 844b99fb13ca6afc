package com.talviren.radio.francebleu.android.domain.deeplink

import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink

interface DeeplinkRepository {
    /**
     * The result is non-null, so an unrecognised link must still yield a DeepLink or throw.
     */
    fun handle(link: String): DeepLink
}
