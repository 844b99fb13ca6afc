/*
 * Retrieves an actuality list for a uuid as a Single. The region may be null and is forwarded to
 * the actuality domain as is.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.android.cruiserapi.publicapi.model.result.list.ActualityList
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import io.reactivex.Single
import javax.inject.Inject

class GetDataByUuidUseCase @Inject constructor(private val actualityDomain: ActualityDomain) {
    fun exec(region: String?, uuid: String): Single<ActualityList> =
        actualityDomain.getDataByUuid(region, uuid)
}
