/*
 * Returns a flow that completes without emitting, so its provider adds no entry to merged status
 * snapshots.
 */
package com.soltebex.initialization

import android.content.Context
import com.soltebex.config.AdapterInitConfig
import com.soltebex.models.BlueStackAdapterStatus
import kotlinx.coroutines.flow.flow

class NoOpAdapterInitializer : AdapterInitializer {
    override fun initialize(
        context: Context,
        adapterInitConfig: AdapterInitConfig
    ) = flow<BlueStackAdapterStatus> {
        // NO OP
    }
}
