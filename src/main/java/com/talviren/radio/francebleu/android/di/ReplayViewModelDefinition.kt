/*
 * Builds a ReplayViewModel for Koin. The caller passes the CoroutineScope as a definition
 * parameter. The use cases, screen mapper, action handler, player state provider, dispatcher
 * provider and TimberProvider are resolved by type from the resolving scope. Each of those lookups
 * uses no qualifier and no nested parameters.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.screen.replay.ReplayScreenMapper
import com.talviren.radio.francebleu.android.present.screen.replay.ReplayViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object ReplayViewModelDefinition : Function2<Scope, ParametersHolder, ReplayViewModel> {
	/**
	 * Arguments are evaluated in the order written, so the parameter check runs first. With an
	 * empty ParametersHolder the call throws DefinitionParameterException, naming CoroutineScope,
	 * and none of the six scope lookups happens.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): ReplayViewModel = ReplayViewModel(
			scope = parameters.getOrNull<CoroutineScope>(CoroutineScope::class) ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'"),
			replayUseCases = scope.get<ReplayViewModel.UseCases>(null, null),
			replayUiMapper = scope.get<ReplayScreenMapper>(null, null),
			actionHandler = scope.get<ActionHandler>(null, null),
			playerStateProvider = scope.get<PlayerStateProvider>(null, null),
			dispatchers = scope.get<CoroutineDispatcherProvider>(null, null),
			timberProvider = scope.get<TimberProvider>(null, null)
		)
}
