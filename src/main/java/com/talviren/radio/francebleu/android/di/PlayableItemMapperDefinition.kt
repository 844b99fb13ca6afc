/*
 * Koin definition for PlayableItemMapper that gives it the Android Context and a BundleMapper from
 * the scope. The Context must itself be bound in that scope for the lookup to succeed.
 */
package com.talviren.radio.francebleu.android.di

import android.content.Context
import com.talviren.radio.francebleu.android.player.mapper.BundleMapper
import com.talviren.radio.francebleu.android.player.mapper.PlayableItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayableItemMapperDefinition : Function2<Scope, ParametersHolder, PlayableItemMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PlayableItemMapper {
        return PlayableItemMapper(
            scope.get<Context>(),
            scope.get<BundleMapper>(),
        )
    }
}
