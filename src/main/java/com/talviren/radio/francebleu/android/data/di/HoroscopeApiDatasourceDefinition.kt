/*
 * Koin definition that builds a HoroscopeApiDatasource, with its single constructor argument
 * resolved by type through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.horoscope.datasource.HoroscopeApiDatasource
import org.koin.core.definition.Definition

private val HoroscopeApiDatasourceDefinition: Definition<HoroscopeApiDatasource> = {
    HoroscopeApiDatasource(get())
}
