/*
 * Composable screen that renders the address scaffold and drives the fine-location permission
 * flow. It calls start() on each resume. When the model's state asks for permission, it either
 * tells the model a rationale is due or launches the system request. A grant then triggers
 * loadLocation(). The scaffold is redrawn from the model's state flow.
 */
package com.talviren.radio.francebleu.android.screen.address

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AddressRoute(
    modifier: Modifier = Modifier,
    model: AndroidAddressViewModel = koinViewModel()
) {
    val modelState = model.modelState.collectAsStateWithLifecycle()
    val state = model.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so start() runs on every return to the foreground, not
    // only on first composition.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }

    val locationPermissionState = rememberPermissionState(
        permission = Manifest.permission.ACCESS_FINE_LOCATION
    )

    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                model.loadLocation()
            }
        }

    if (modelState.value.requestLocationPermission) {
        // The key is the State holder, not its value, so recompositions while the flag stays true
        // do not relaunch the effect. It runs again only after the flag turns false and back to
        // true.
        LaunchedEffect(modelState) {
            when {
                // If the user denied the permission but a rationale should be shown.
                !locationPermissionState.status.isGranted && locationPermissionState.status.shouldShowRationale -> {
                    model.shouldShowRationaleLocationPermission()
                }
                // Otherwise, request the permission.
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }
    }
    IciScaffold(
        property = state.value,
        modifier = modifier
    )
}
