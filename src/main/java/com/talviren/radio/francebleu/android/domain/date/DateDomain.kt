/*
 * Supplies the current time as a Single, reading the clock anew on each subscription rather than
 * at creation.
 */
package com.talviren.radio.francebleu.android.domain.date

import io.reactivex.Single
import java.util.Calendar
import java.util.Date

class DateDomain {

    fun getFormattedDate(): Single<Date> {
        return Single.create { subscriber ->
            subscriber.onSuccess(Calendar.getInstance().time)
        }
    }

}
