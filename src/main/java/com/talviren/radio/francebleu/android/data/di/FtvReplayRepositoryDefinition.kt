/*
 * Creates the replay repository for Koin by resolving its datasource and separate detail and item
 * mappers from the scope. It returns the implementation behind the domain FtvReplayRepository
 * type.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ftvreplay.FtvReplayRepositoryImpl
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayDataSource
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayDetailMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayItemMapper
import com.talviren.radio.francebleu.android.domain.ftvreplay.FtvReplayRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayRepositoryDefinition : (Scope, ParametersHolder) -> FtvReplayRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FtvReplayRepository {
        // Each get picks a definition by type alone, so the detail and item mappers need their own
        // registrations in the module.
        return FtvReplayRepositoryImpl(
            scope.get<FtvReplayDataSource>(),
            scope.get<FtvReplayDetailMapper>(),
            scope.get<FtvReplayItemMapper>(),
        )
    }
}
