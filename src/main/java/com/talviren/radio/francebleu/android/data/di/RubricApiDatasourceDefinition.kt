/*
 * Koin definition that builds a RubricApiDatasource, with its single constructor argument resolved
 * by type through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.rubric.datasource.RubricApiDatasource
import org.koin.core.definition.Definition

private val RubricApiDatasourceDefinition: Definition<RubricApiDatasource> = {
    RubricApiDatasource(get())
}
