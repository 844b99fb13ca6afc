/*
 * Injectable use case; exec asks DeviceDomain afresh on each call whether a screen reader is
 * enabled.
 */
package com.talviren.radio.francebleu.android.domain.device.usecase

import com.talviren.radio.francebleu.android.domain.device.DeviceDomain

import javax.inject.Inject

class ScreenReaderEnabledUseCase @Inject constructor(private val deviceDomain: DeviceDomain) {
    fun exec() = deviceDomain.isScreenReaderEnabled()
}
