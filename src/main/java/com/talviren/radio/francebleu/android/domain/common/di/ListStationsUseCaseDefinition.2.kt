package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.usecase.ListStationsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ListStationsUseCase. The StationRepository comes from the receiving scope,
 * and get throws if that scope cannot resolve one.
 */
internal object ListStationsUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, ListStationsUseCase> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): ListStationsUseCase {
        return ListStationsUseCase(
            `$this$single`.get<StationRepository>()
        )
    }
}
