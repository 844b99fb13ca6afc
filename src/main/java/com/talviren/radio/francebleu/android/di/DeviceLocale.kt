package com.talviren.radio.francebleu.android.di

import javax.inject.Qualifier

/**
 * Qualifier for the locale of the device
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DeviceLocale
