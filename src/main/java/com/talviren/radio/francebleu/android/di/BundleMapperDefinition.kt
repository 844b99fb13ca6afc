/*
 * Supplies a Koin definition for BundleMapper, which needs nothing from the scope, so each invoke
 * simply constructs one.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.player.mapper.BundleMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BundleMapperDefinition : Function2<Scope, ParametersHolder, BundleMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BundleMapper {
        return BundleMapper()
    }
}
