/*
 * Supplies the details of one web radio by id. Implementations may throw RequireFieldNullException
 * or DataException, and @Throws declares these for Java callers.
 */
package com.talviren.radio.francebleu.android.domain.webradio

import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.webradio.model.WebRadioDetails

/**
 * Interface for getting the details of a web radio
 */
interface WebRadioDetailsRepository {

    @Throws(RequireFieldNullException::class, DataException::class)
    fun getDetails(webRadioId: String): WebRadioDetails
}
