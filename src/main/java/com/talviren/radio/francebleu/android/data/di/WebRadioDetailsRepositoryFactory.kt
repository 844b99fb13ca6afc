/*
 * Wires the web radio details repository implementation for Koin by combining a web radio details
 * datasource with a web radio details mapper, both resolved from the current scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.webradio.WebRadioDetailsRepositoryImpl
import com.talviren.radio.francebleu.android.data.webradio.datasource.PapiWebRadioDetailsDatasource
import com.talviren.radio.francebleu.android.data.webradio.mapper.WebRadioDetailsMapper
import com.talviren.radio.francebleu.android.domain.webradio.WebRadioDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebRadioDetailsRepositoryFactory :
    Function2<Scope, ParametersHolder, WebRadioDetailsRepository> {
    /**
     * Both lookups run on every invocation in argument order, the datasource first and then the
     * mapper, while the injected parameters holder is left unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WebRadioDetailsRepository =
        WebRadioDetailsRepositoryImpl(
            papiWebRadioDetailsDatasource = scope.get<PapiWebRadioDetailsDatasource>(),
            webRadioDetailsMapper = scope.get<WebRadioDetailsMapper>()
        )
}
