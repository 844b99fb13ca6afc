/*
 * Maps each home state through the view model's mapToUI and emits the result downstream, one value
 * per upstream value.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import kotlinx.coroutines.flow.FlowCollector

class HomeStateMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: HomeViewModel
) : FlowCollector<HomeState> {
    override suspend fun emit(value: HomeState) {
        val mappedValue = viewModel.mapToUI(value)
        downstream.emit(mappedValue)
    }
}
