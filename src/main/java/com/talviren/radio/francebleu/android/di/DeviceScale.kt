package com.talviren.radio.francebleu.android.di

import javax.inject.Qualifier

/**
 * Qualifier for the scale of the device
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DeviceScale
