/*
 * Creates a PageReactMapper that takes no dependencies; the scope and parameters passed to the
 * lambda are both ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.mapper.PageReactMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias PageReactMapperFactory = (Scope, ParametersHolder) -> PageReactMapper

val pageReactMapperFactory: PageReactMapperFactory = { _, _ ->
    PageReactMapper()
}
