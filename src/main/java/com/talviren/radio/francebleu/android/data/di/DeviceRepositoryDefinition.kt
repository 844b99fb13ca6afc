/*
 * Koin definition that creates DeviceRepositoryImpl, exposed only as DeviceRepository, with its
 * one argument resolved by type.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.device.DeviceRepositoryImpl
import com.talviren.radio.francebleu.android.domain.device.DeviceRepository
import org.koin.core.definition.Definition

internal val deviceRepositoryDefinition: Definition<DeviceRepository> = {
    DeviceRepositoryImpl(
        get(),
    )
}
