/*
 * Koin definition that builds a StandbyPrefDatasource, with its single constructor argument
 * resolved by type through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.standby.datasource.StandbyPrefDatasource
import org.koin.core.definition.Definition

private val StandbyPrefDatasourceDefinition: Definition<StandbyPrefDatasource> = {
    StandbyPrefDatasource(get())
}
