/*
 * Stateless Koin definition object that wraps the scope's markdown content mapper in a new
 * ConceptMapper on each call.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.concept.mapper.ConceptMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ConceptMapper factory.
 */
internal object ConceptMapperDefinition : Function2<Scope, ParametersHolder, ConceptMapper> {
    /**
     * A failed lookup propagates out of invoke, so no ConceptMapper is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConceptMapper {
        // markdownContentMapper is resolved by type from the same scope that requested this
        // ConceptMapper.
        return ConceptMapper(
            markdownContentMapper = scope.get(),
        )
    }
}
