/*
 * Builds an ExpressionDetailsViewModel for Koin. Three values come from the caller: the expression
 * details id, the AppZoneProvenance and the CoroutineScope. Eight collaborators are resolved by
 * type from the scope: the use cases and mapper bundles, the navigator, the action handler, and
 * the consent, markdown, player-state and dispatcher providers. The caller values must be passed
 * as definition parameters on every request. The rest come from existing definitions and follow
 * their own scoping.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider
import com.talviren.radio.francebleu.android.present.screen.expressiondetails.ExpressionDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object ExpressionDetailsViewModelDefinition : Function2<Scope, ParametersHolder, ExpressionDetailsViewModel> {
	/**
	 * Parameters are checked in argument order: the id, then the provenance, then the scope. So a
	 * call missing several values reports only the first one absent. For example, passing only a
	 * String and a CoroutineScope throws for AppZoneProvenance. The id is located solely by its
	 * String type, because the holder carries no names for its values.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): ExpressionDetailsViewModel = ExpressionDetailsViewModel(
			expressionDetailsId = parameters.getOrNull<String>(String::class) ?: throw DefinitionParameterException("No value found for type '${String::class.getFullName()}'"),
			appZoneProvenance = parameters.getOrNull<AppZoneProvenance>(AppZoneProvenance::class) ?: throw DefinitionParameterException("No value found for type '${AppZoneProvenance::class.getFullName()}'"),
			scope = parameters.getOrNull<CoroutineScope>(CoroutineScope::class) ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'"),
			expressionUseCases = scope.get<ExpressionDetailsViewModel.UseCases>(null, null),
			expressionMappers = scope.get<ExpressionDetailsViewModel.Mappers>(null, null),
			navigator = scope.get<MainNavigator>(null, null),
			rgpdConsentProvider = scope.get<RgpdConsentProvider>(null, null),
			actionHandler = scope.get<ActionHandler>(null, null),
			bodyMarkdownProvider = scope.get<BodyMarkdownProvider>(null, null),
			playerStateProvider = scope.get<PlayerStateProvider>(null, null),
			dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
		)
}
