/*
 * Builds a FavoritesViewModel for Koin. Its CoroutineScope is taken from the definition
 * parameters. The use cases bundle, screen mapper, snack bar property mapper, action handler and
 * dispatcher provider are resolved by type from the scope. Only the scope varies per call. Each
 * other dependency is whatever instance its own definition yields.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciSnackBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesScreenMapper
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object FavoritesViewModelDefinition : Function2<Scope, ParametersHolder, FavoritesViewModel> {
	/**
	 * A missing CoroutineScope throws DefinitionParameterException before any of the five scope
	 * lookups runs. A missing definition for any of those lookups fails the whole build, and no
	 * view model is returned.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): FavoritesViewModel = FavoritesViewModel(
			scope = parameters.getOrNull<CoroutineScope>(CoroutineScope::class) ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'"),
			useCases = scope.get<FavoritesViewModel.UseCases>(null, null),
			favoritesUiMapper = scope.get<FavoritesScreenMapper>(null, null),
			iciSnackBarPropertyMapper = scope.get<IciSnackBarPropertyMapper>(null, null),
			actionHandler = scope.get<ActionHandler>(null, null),
			dispatchers = scope.get<CoroutineDispatcherProvider>(null, null)
		)
}
