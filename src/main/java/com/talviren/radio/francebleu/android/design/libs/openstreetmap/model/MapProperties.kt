/*
 * Plain values the map composable pushes onto the osmdroid view after each recomposition, along
 * with enums naming the choices for zoom buttons and line caps.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap.model

import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.views.CustomZoomButtonsController

/**
 * Each constant carries the matching osmdroid visibility, which the map composable passes to the
 * zoom controller.
 */
enum class ZoomButtonVisibility(internal val osmdroid: CustomZoomButtonsController.Visibility) {
    ALWAYS(CustomZoomButtonsController.Visibility.ALWAYS),
    SHOW_AND_FADEOUT(CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT),
    NEVER(CustomZoomButtonsController.Visibility.NEVER),
}

/**
 * Polyline maps each constant onto the Paint.Cap of the same name.
 */
enum class PolylineCap { BUTT, ROUND, SQUARE }

/**
 * How the map view draws: tile scaling, tile source (null keeps osmdroid's default) and zoom
 * buttons.
 */
data class MapProperties(
    val isTilesScaledToDpi: Boolean = false,
    val tileSources: ITileSource? = null,
    val zoomButtonVisibility: ZoomButtonVisibility = ZoomButtonVisibility.SHOW_AND_FADEOUT,
    val isMultiTouchControls: Boolean = true,
)

/**
 * One shared instance serves as the map composable's default argument.
 */
val defaultMapProperties = MapProperties()
