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

/**
 * Koin definition for ReplayViewModel. The caller supplies the CoroutineScope, and the remaining
 * dependencies are unqualified bindings from the scope.
 */
object ReplayViewModelDefinition : Function2<Scope, ParametersHolder, ReplayViewModel> {
	/**
	 * A missing CoroutineScope parameter throws DefinitionParameterException. Every get call fails
	 * if its type has no default binding in this scope.
	 */
	override fun invoke(
		`$this$factory`: Scope,
		parameters: ParametersHolder
	): ReplayViewModel = ReplayViewModel(
			scope = parameters.getOrNull<CoroutineScope>(CoroutineScope::class) ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'"),
			replayUseCases = `$this$factory`.get<ReplayViewModel.UseCases>(null, null),
			replayUiMapper = `$this$factory`.get<ReplayScreenMapper>(null, null),
			actionHandler = `$this$factory`.get<ActionHandler>(null, null),
			playerStateProvider = `$this$factory`.get<PlayerStateProvider>(null, null),
			dispatchers = `$this$factory`.get<CoroutineDispatcherProvider>(null, null),
			timberProvider = `$this$factory`.get<TimberProvider>(null, null)
		)
}
