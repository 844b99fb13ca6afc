/*
 * Turns two permission flags from the caller into either a PermissionState or an
 * AudioPermissionStateUi. Neither method keeps state or reads the system, so the caller must work
 * out both flags first.
 */
package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.domain.models.AudioPermissionStateUi
import com.talviren.android.rfengage.domain.models.PermissionState

public class MicrophonePermissionUseCase public constructor() {
    public fun getMicrophonePermissionState(
        permissionGranted: Boolean,
        permissionDenied: Boolean
    ): PermissionState {
        // Order matters because granted is checked first: (true, true) gives GRANTED, (false,
        // true) gives DENIED, and (false, false) gives ALWAYS_DENIED.
        return if (permissionGranted) {
            // PERMISSION GRANTED
            PermissionState.GRANTED
        } else if (permissionDenied) {
            PermissionState.DENIED
        } else if (!permissionGranted && (!permissionDenied)) {
            // PERMISSION DENIED FOREVER
            PermissionState.ALWAYS_DENIED
        } else {
            PermissionState.DENIED
        }
    }

    public fun needToShowOrRequestPermission(
            permissionGranted: Boolean,
            permissionDenied: Boolean
    ): AudioPermissionStateUi =
            when {
                permissionGranted -> {
                    AudioPermissionStateUi.SHOW_UI_GRANTED
                }
                permissionDenied -> {
                    AudioPermissionStateUi.SHOW_UI_DENIED
                }
                else -> {
                    // Reached when neither flag is set, which is the same input that
                    // getMicrophonePermissionState maps to ALWAYS_DENIED.
                    AudioPermissionStateUi.SHOW_UI_ASK_PERMISSION
                }
            }

}
