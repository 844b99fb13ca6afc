/*
 * Adapts a downstream collector of scaffold properties to accept EventsState values, mapping each
 * state through the view model's mapToUI before forwarding it.
 */
package com.talviren.radio.francebleu.android.present.screen.events

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import kotlinx.coroutines.flow.FlowCollector

internal class MappedEventsCollector(
    private val collector: FlowCollector<IciScaffoldProperty>,
    private val viewModel: EventsViewModel
) : FlowCollector<EventsState> {

    override suspend fun emit(value: EventsState) {
        collector.emit(viewModel.mapToUI(value))
    }
}
