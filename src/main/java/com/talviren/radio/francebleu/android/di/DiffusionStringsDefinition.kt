/*
 * Builds the diffusion string resources for Koin by wrapping a ResourcesProvider, resolved from
 * the same scope, in DiffusionStringsImpl.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.DiffusionStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiffusionStringsDefinition : Function2<Scope, ParametersHolder, StringResources.DiffusionStrings> {
	/**
	 * The call parameters are ignored; the provider is found by type with no qualifier, so this
	 * fails if no ResourcesProvider definition can be resolved.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.DiffusionStrings = DiffusionStringsImpl(resourcesProvider = scope.get<ResourcesProvider>(null, null))
}
