/*
 * Supplies web radio details to the domain layer. It fetches the raw response from the datasource
 * and passes it straight to the mapper.
 */
package com.talviren.radio.francebleu.android.data.webradio

import com.talviren.radio.francebleu.android.data.webradio.datasource.PapiWebRadioDetailsDatasource
import com.talviren.radio.francebleu.android.data.webradio.mapper.WebRadioDetailsMapper
import com.talviren.radio.francebleu.android.domain.webradio.WebRadioDetailsRepository
import com.talviren.radio.francebleu.android.domain.webradio.model.WebRadioDetails

class WebRadioDetailsRepositoryImpl(
    private val papiWebRadioDetailsDatasource: PapiWebRadioDetailsDatasource,
    private val webRadioDetailsMapper: WebRadioDetailsMapper
) : WebRadioDetailsRepository {

    /**
     * Nothing is caught here, so a DataException or a failure on a null body from the datasource
     * reaches the caller.
     */
    override fun getDetails(webRadioId: String): WebRadioDetails {
        return papiWebRadioDetailsDatasource.requestWebRadioDetails(webRadioId).run {
            webRadioDetailsMapper.map(this)
        }
    }
}
