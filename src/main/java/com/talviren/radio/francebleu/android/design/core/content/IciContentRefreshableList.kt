/*
 * Wraps a lazy grid in Material pull-to-refresh. The Box's pullRefresh modifier passes drag
 * gestures into a state built from the property's refreshing flag and callback, and an indicator
 * is drawn over the top center of the grid.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.talviren.radio.francebleu.android.design.core.lazy.IciLazyVerticalGrid
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IciContentRefreshableList(
    modifier: Modifier = Modifier,
    property: IciContentPullToRefreshListProperty
) {
    // The state does not clear the flag by itself. The caller must set isPullToRefresh back to
    // false after onPullToRefresh finishes, or the indicator keeps spinning.
    val pullRefreshState = rememberPullRefreshState(property.isPullToRefresh, property.onPullToRefresh)
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
    ) {
        IciLazyVerticalGrid(property = property.lazyVerticalGrid)
        // The indicator is added after the grid, so it draws above it. It reads the same flag as
        // the state, so the two stay in step.
        PullRefreshIndicator(
            refreshing = property.isPullToRefresh,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
