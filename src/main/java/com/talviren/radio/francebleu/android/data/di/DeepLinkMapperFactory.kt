/*
 * Creates a DeepLinkMapper with no dependencies, ignoring both scope and parameters, so each call
 * yields a new instance.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.deeplink.mapper.DeepLinkMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias DeepLinkMapperFactory = (Scope, ParametersHolder) -> DeepLinkMapper

val deepLinkMapperFactory: DeepLinkMapperFactory = { _, _ ->
    DeepLinkMapper()
}
