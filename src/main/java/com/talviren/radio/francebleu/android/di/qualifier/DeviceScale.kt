/*
 * Qualifier distinguishing one binding from same-typed ones, kept in class files.
 */
package com.talviren.radio.francebleu.android.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DeviceScale
