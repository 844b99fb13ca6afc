/*
 * Turns the state flow into a flow of scaffold properties. Collecting it collects the source
 * through a MappedEventsCollector, so each state is mapped by the view model before it reaches the
 * caller.
 */
package com.talviren.radio.francebleu.android.present.screen.events

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedEventsFlow(
    private val source: Flow<EventsState>,
    private val viewModel: EventsViewModel
) : Flow<IciScaffoldProperty> {

    override suspend fun collect(collector: FlowCollector<IciScaffoldProperty>) {
        source.collect(MappedEventsCollector(collector, viewModel))
    }
}
