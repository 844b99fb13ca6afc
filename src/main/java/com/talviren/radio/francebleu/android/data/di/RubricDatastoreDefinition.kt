/*
 * Creates a RubricDatastore from the RubricApiDatasource and RubricMapper found in the current
 * Koin scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.rubric.datasource.RubricApiDatasource
import com.talviren.radio.francebleu.android.data.rubric.datastore.RubricDatastore
import com.talviren.radio.francebleu.android.data.rubric.mapper.RubricMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so their order must follow the constructor.
 */
internal val RubricDatastoreDefinition: Scope.(ParametersHolder) -> RubricDatastore = {
    RubricDatastore(
        get<RubricApiDatasource>(),
        get<RubricMapper>(),
    )
}
