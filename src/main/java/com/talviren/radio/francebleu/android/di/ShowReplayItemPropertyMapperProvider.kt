/*
 * Creates a ShowReplayItemPropertyMapper for Koin from three dependencies resolved in the scope:
 * the rounded button property mapper, the duration formatter and the player provider.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.RoundedButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ShowReplayItemPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowReplayItemPropertyMapperProvider : (Scope, ParametersHolder) -> ShowReplayItemPropertyMapper {
    /**
     * Because the rounded button mapper is resolved here rather than built, a definition for it
     * must also be reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ShowReplayItemPropertyMapper(
        scope.get<RoundedButtonPropertyMapper>(),
        scope.get<DurationFormatter>(),
        scope.get<PlayerProvider>(),
    )
}
