/*
 * Koin definition for MakeOrgPropertyMapper, whose constructor needs no dependencies.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.MakeOrgPropertyMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [MakeOrgPropertyMapper].
 */
internal object MakeOrgPropertyMapperDefinition : Function2<Scope, ParametersHolder, MakeOrgPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MakeOrgPropertyMapper {
        // Neither the scope nor the parameters are read; each call simply constructs a new
        // instance.
        return MakeOrgPropertyMapper()
    }
}
