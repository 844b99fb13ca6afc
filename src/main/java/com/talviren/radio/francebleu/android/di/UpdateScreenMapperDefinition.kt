/*
 * Builds an UpdateScreenMapper for Koin from the scaffold and error property mappers in the
 * invoking scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.screen.update.UpdateScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [UpdateScreenMapper].
 */
internal object UpdateScreenMapperDefinition : (Scope, ParametersHolder) -> UpdateScreenMapper {
    /**
     * The home and web radio detail definitions here request these same two mapper types, so the
     * container decides whether those screens share one instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateScreenMapper(
        scope.get(IciScaffoldPropertyMapper::class),
        scope.get(ErrorPropertyMapper::class),
    )
}
