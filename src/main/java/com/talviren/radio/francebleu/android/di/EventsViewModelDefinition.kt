/*
 * Tells Koin how to build an EventsViewModel. The caller supplies the CoroutineScope as a
 * definition parameter. The dispatcher provider, use cases bundle, action handler and screen
 * mapper are resolved by type from the resolving scope, with no qualifier.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.events.EventsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.events.EventsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object EventsViewModelDefinition : Function2<Scope, ParametersHolder, EventsViewModel> {
	/**
	 * The CoroutineScope is the only value read from parameters. Named arguments are evaluated in
	 * the order written, so a missing scope throws DefinitionParameterException, naming
	 * CoroutineScope's full class name, before any scope lookup runs.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): EventsViewModel = EventsViewModel(
			scope = parameters.getOrNull<CoroutineScope>(CoroutineScope::class) ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'"),
			dispatchers = scope.get<CoroutineDispatcherProvider>(null, null),
			eventUseCases = scope.get<EventsViewModel.UseCases>(null, null),
			actionHandler = scope.get<ActionHandler>(null, null),
			eventUiMapper = scope.get<EventsScreenMapper>(null, null)
		)
}
