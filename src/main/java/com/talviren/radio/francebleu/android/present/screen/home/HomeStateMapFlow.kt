/*
 * A flow that re-emits every home state in its UI form; each collect call starts its own upstream
 * collection through a new HomeStateMapCollector.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeStateMapFlow(
    private val upstream: Flow<HomeState>,
    private val viewModel: HomeViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(HomeStateMapCollector(collector, viewModel))
    }
}
