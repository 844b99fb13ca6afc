/*
 * Shows a grid of content with a map band and an address panel laid over it, all stacked in one
 * Box. A single nested-scroll connection receives the scroll events passing through the Box. Its
 * mapOffset value sets how far the map is moved vertically, and its addressVisible flag slides the
 * address panel in and out. The grid gets top padding equal to the map height, so its first items
 * begin below the map rather than under it.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.animation.SlideInOutAnimatedVisibility
import com.talviren.radio.francebleu.android.design.atoms.button.IciIconTextButton
import com.talviren.radio.francebleu.android.design.common.CollapsingMapsNestedScrollConnection
import com.talviren.radio.francebleu.android.design.components.InfoTrafficAddress
import com.talviren.radio.francebleu.android.design.components.InfoTrafficMaps
import com.talviren.radio.francebleu.android.design.core.lazy.IciLazyVerticalGrid
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentMapsProperty

@Composable
fun IciContentMaps(
    property: IciContentMapsProperty,
    modifier: Modifier = Modifier,
) {
    // One value sets both the map height and the grid's top padding. If the two differ, the first
    // grid items end up hidden under the map or leave a gap.
    val mapHeight = dimensionResource(id = R.dimen.traffic_info_maps_height)
    // remember keeps one connection across recompositions, so the offset and visibility it has
    // built up from scrolling are not reset.
    val nestedScrollConnection = remember { CollapsingMapsNestedScrollConnection() }
    val state = rememberLazyGridState()
    // nestedScroll is placed on the parent Box so the connection sees the scroll deltas of the
    // grid inside it.
    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection)
    ) {
        // The grid is the first child of the Box, so the map and the address panel are drawn on
        // top of it.
        IciLazyVerticalGrid(
            modifier = Modifier.fillMaxSize(),
            property = property.lazyVerticalGrid,
            state = state,
            contentPaddingTop = mapHeight,
        )

        InfoTrafficMaps(
            modifier = Modifier
                .height(mapHeight)
                .offset {
                    // The x offset stays 0, and the y offset is rounded to whole pixels, so a
                    // mapOffset of -120.6 places the map at -121. The lambda form of offset reads
                    // the value at placement time.
                    IntOffset(
                        0,
                        nestedScrollConnection.mapOffset.value.roundToInt()
                    )
                },
            property = property.maps
        )

        // This is the last child of the Box, so when visible it draws above both the map and the
        // grid.
        SlideInOutAnimatedVisibility(visible = nestedScrollConnection.addressVisible.value) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                InfoTrafficAddress(
                    property = property.addresses,
                    modifier = Modifier
                        .background(colorResource(R.color.token_bg_primary))
                        .padding(horizontal = dimensionResource(R.dimen.one_unit_and_half))
                )
                // The refresh button is added only when the property supplies one; otherwise the
                // column holds just the address.
                property.refreshButton?.let {
                    IciIconTextButton(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.one_unit)
                            )
                            .align(Alignment.CenterHorizontally),
                        property = it
                    )
                }
            }
        }
    }
}
