/*
 * Qualifier marking one binding among others of its type, retained in class files.
 */
package com.talviren.radio.francebleu.android.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class HttpUserAgent
