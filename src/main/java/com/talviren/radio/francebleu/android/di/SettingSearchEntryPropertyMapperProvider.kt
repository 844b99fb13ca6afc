/*
 * Hands Koin a new SettingSearchEntryPropertyMapper on each call; the mapper takes no
 * dependencies, so neither the scope nor the parameters are read.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.SettingSearchEntryPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingSearchEntryPropertyMapperProvider :
    (Scope, ParametersHolder) -> SettingSearchEntryPropertyMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingSearchEntryPropertyMapper()
}
