/*
 * Passes the date domain's Single straight through, so the time is taken when the caller
 * subscribes.
 */
package com.talviren.radio.francebleu.android.domain.date.usecase

import com.talviren.radio.francebleu.android.domain.date.DateDomain
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class GetCurrentDateUseCase @Inject constructor(private val dateDomain: DateDomain) {

    fun exec(): Single<Date> = dateDomain.getFormattedDate()

}
