package com.talviren.radio.francebleu.android.di

import javax.inject.Qualifier

/**
 * Qualifier for the HTTP user agent
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class HttpUserAgent
