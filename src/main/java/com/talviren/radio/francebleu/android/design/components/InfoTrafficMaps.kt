/*
 * Draws a route map in Compose. It shows grey secondary routes, a blue primary route with a popup
 * for its duration and distance, red-toned traffic segments, and origin and destination markers,
 * with a rounded button overlaid in the bottom-end corner. The camera starts from the property's
 * center and span. When centerItinerary is set, a one-shot effect moves the camera to the primary
 * path's center and span, then calls onCenterComplete. Map settings live in remembered state, and
 * a side effect sets them to Mapnik tiles scaled to screen density with the zoom buttons hidden.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciRoundedButton
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.OpenStreetMap
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.Marker
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.Polyline
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.PopupInfo
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.PopupState
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.rememberCameraState
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.rememberMarkerState
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.rememberOverlayManagerState
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.PolylineCap
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.ZoomButtonVisibility
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.defaultMapProperties
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficMapsGeoPointProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficMapsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TrafficInfoPathProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint

private val primaryLineSize = 12.dp
/**
 * Secondary lines are as wide as the primary line (12 dp), so only their color tells them apart.
 */
private val secondaryLineSize = primaryLineSize
/**
 * Traffic lines are under half the route width (5 dp against 12 dp).
 */
private val trafficSize = 5.dp

@Composable
fun InfoTrafficMaps(
    property: InfoTrafficMapsProperty,
    modifier: Modifier = Modifier
) {
    // Initial camera: zoom 12.0 around property.center, with the visible extent taken from
    // property.span.
    val cameraState = rememberCameraState {
        zoom = 12.0
        center = property.center.toGeoPoint()
        latSpan = property.span.latitude
        lonSpan = property.span.longitude
    }

    if (property.centerItinerary) {
        // The constant key makes this run once each time the branch enters composition. If
        // centerItinerary turns false and then true again, the effect leaves and re-enters
        // composition and runs again.
        LaunchedEffect(true) {
            cameraState.zoom = 12.0
            cameraState.center = property.primaryPath.center.toGeoPoint()
            cameraState.latSpan = property.primaryPath.span.latitude
            cameraState.lonSpan = property.primaryPath.span.longitude
            // This is called only after all four camera fields have been assigned, so the caller
            // is notified once centering is done.
            property.onCenterComplete.invoke()
        }
    }

    // Starts from the library defaults; the SideEffect below applies this screen's settings.
    val mapProperties = remember { mutableStateOf(defaultMapProperties) }
    val overlayManagerState = rememberOverlayManagerState()

    // Runs after every successful composition and always writes the same three settings, so only
    // the first write changes the stored value.
    SideEffect {
        mapProperties.value = mapProperties.value.copy(
            isTilesScaledToDpi = true,
            tileSources = TileSourceFactory.MAPNIK,
            zoomButtonVisibility = ZoomButtonVisibility.NEVER
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // clipToBounds keeps the map drawing inside the Box bounds.
        OpenStreetMap(
            modifier = Modifier.clipToBounds(),
            cameraState = cameraState,
            overlayManagerState = overlayManagerState,
            mapProperties = mapProperties.value
        ) {
            // Overlays are declared in this order: secondary routes, primary route, traffic, then
            // markers.
            SecondariesPath(property.secondaryPaths)
            PrimaryPath(property.primaryPath)
            TrafficPaths(property.trafficPaths)
            val origin = property.origin.toGeoPoint()
            val destination = property.destination.toGeoPoint()
            // Keying on both points makes Compose drop the marker group and its remembered states
            // when either point changes, so new marker states are built from the new coordinates.
            key(origin, destination) {
                OriginDestinationMarkers(origin, destination)
            }
        }

        // Always enabled; its label and action come from property.centerButton.
        IciRoundedButton(
            modifier = Modifier
                .padding(
                    end = dimensionResource(id = R.dimen.two_units),
                    bottom = dimensionResource(id = R.dimen.two_units)
                )
                .align(Alignment.BottomEnd),
            property = property.centerButton,
            theme = RoundedButtonThemeProperty.Secondary,
            enabled = true
        )
    }
}

/**
 * Builds an osmdroid GeoPoint from latitude and longitude only; no altitude is passed.
 */
private fun InfoTrafficMapsGeoPointProperty.toGeoPoint() = GeoPoint(latitude, longitude)

@Composable
private fun OriginDestinationMarkers(origin: GeoPoint, destination: GeoPoint) {
    // The context is captured here so the remembered icon lookups below can use it.
    val context = LocalContext.current
    val originState = rememberMarkerState(geoPoint = origin)
    val destinationState = rememberMarkerState(geoPoint = destination)
    // The drawable is loaded once per lifetime of this group. ContextCompat.getDrawable may return
    // null, and that value is passed to Marker unchanged.
    val originIcon = remember {
        mutableStateOf(ContextCompat.getDrawable(context, R.drawable.ic_traffic_info_origin))
    }
    val destinationIcon = remember {
        mutableStateOf(ContextCompat.getDrawable(context, R.drawable.ic_traffic_info_destination))
    }

    // The destination marker is declared before the origin marker.
    Marker(
        state = destinationState,
        icon = destinationIcon.value,
    )

    Marker(
        state = originState,
        icon = originIcon.value,
    )
}

@Composable
private fun SecondariesPath(items: List<TrafficInfoPathProperty>) {
    // This grey token is applied to every secondary route.
    val primaryLineColor = colorResource(id = R.color.token_bg_accent_grey_subtlest_pressed)
    // Each polyline key is the string form of the item's hashCode. Items whose hashCodes match
    // therefore get the same key.
    items.forEach { item ->
        val itemHash = item.hashCode().toString()
        // Each path's points are converted to GeoPoints in list order, so an empty points list
        // gives a path with no points.
        Polyline(
            path = item.points.map { it.toGeoPoint() },
            color = primaryLineColor,
            width = secondaryLineSize,
            cap = PolylineCap.ROUND,
            key = itemHash
        )
    }
}

@Composable
private fun PrimaryPath(item: TrafficInfoPathProperty) {
    val lineColor = colorResource(id = R.color.token_bg_decorative_blue)
    val itemHash = item.hashCode().toString()
    // Drawn with the blue token and the widest stroke, keyed the same way as the secondary routes.
    Polyline(
        path = item.points.map { it.toGeoPoint() },
        color = lineColor,
        width = primaryLineSize,
        cap = PolylineCap.ROUND,
        key = itemHash
    )
    // The popup is anchored at the path's center, showing its duration as the title and its
    // distance as the snippet.
    PopupInfo(
        state = PopupState(
            geoPoint = item.center.toGeoPoint(),
            title = item.duration,
            snippet = item.distance
        )
    ) {
        // The content lambda receives the popup state as it, so the texts below read title and
        // snippet back from it. The background reuses the route's blue so the label matches the
        // line.
        Column(
            modifier = Modifier
                .background(lineColor, shape = RoundedCornerShape(8.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = it.title,
                color = colorResource(id = R.color.token_text_primary_to_primary),
                style = MaterialTheme.getIciTypography().sBold
            )
            Text(
                text = it.snippet,
                color = colorResource(id = R.color.token_text_primary_to_primary),
                style = MaterialTheme.getIciTypography().sMedium
            )
        }
    }
}

/**
 * Each inner list is one traffic segment drawn as its own polyline. Unlike the route lines, no key
 * is passed, and an empty outer list draws nothing.
 */
@Composable
private fun TrafficPaths(items: List<List<InfoTrafficMapsGeoPointProperty>>) {
    val lineColor = colorResource(id = R.color.token_bg_negative_bolder)
    items.forEach { trafficDiff ->
        Polyline(
            path = trafficDiff.map { it.toGeoPoint() },
            color = lineColor,
            width = trafficSize,
            cap = PolylineCap.ROUND,
        )
    }
}
