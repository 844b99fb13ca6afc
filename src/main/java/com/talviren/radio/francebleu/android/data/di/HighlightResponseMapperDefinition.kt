/*
 * Koin definition object for HighlightResponseMapper: each invocation looks up its mapper and
 * conceptMapper in the calling scope and returns a new instance.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.horoscope.mapper.HighlightResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * HighlightResponseMapper factory.
 */
internal object HighlightResponseMapperDefinition : Function2<Scope, ParametersHolder, HighlightResponseMapper> {
    /**
     * Each lookup runs that dependency's own definition, so a failure anywhere down that chain
     * surfaces from this call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HighlightResponseMapper {
        // mapper and conceptMapper are both looked up by their parameter types, so both
        // definitions must be registered.
        return HighlightResponseMapper(
            mapper = scope.get(),
            conceptMapper = scope.get(),
        )
    }
}
