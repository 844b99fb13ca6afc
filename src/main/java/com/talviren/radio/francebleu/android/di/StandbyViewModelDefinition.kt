/*
 * Builds a StandbyViewModel for Koin from a caller-supplied CoroutineScope and six dependencies
 * resolved by type from the scope. These are the standby time and screen tracking use cases, the
 * screen mapper, TimberProvider, StandbyProvider and the action handler. Unlike the other view
 * models built here, it takes its use cases as separate objects rather than one UseCases bundle.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.StandbyProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyTimeUseCase
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyScreenMapper
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object StandbyViewModelDefinition : Function2<Scope, ParametersHolder, StandbyViewModel> {
	/**
	 * The CoroutineScope is checked first. When it is absent, the thrown
	 * DefinitionParameterException carries CoroutineScope's full class name and the six scope
	 * lookups are skipped. When it is present, any unresolvable dependency still fails the build.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): StandbyViewModel = StandbyViewModel(
			scope = parameters.getOrNull<CoroutineScope>(CoroutineScope::class) ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'"),
			standbyTimeUseCase = scope.get<StandbyTimeUseCase>(null, null),
			trackScreenUseCase = scope.get<TrackScreenUseCase>(null, null),
			standbyScreenMapper = scope.get<StandbyScreenMapper>(null, null),
			timberProvider = scope.get<TimberProvider>(null, null),
			standbyProvider = scope.get<StandbyProvider>(null, null),
			actionHandler = scope.get<ActionHandler>(null, null)
		)
}
