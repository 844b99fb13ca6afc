/*
 * Koin definition that chooses which ReplayDataSource to build when it runs: the mock source when
 * the app config reports a mock environment, otherwise the API source.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.data.replay.datasource.ReplayApiDataSource
import com.talviren.radio.francebleu.android.data.replay.datasource.ReplayDataSource
import com.talviren.radio.francebleu.android.data.replay.datasource.ReplayMockDataSource
import org.koin.core.definition.Definition

internal val ReplayDataSourceDefinition: Definition<ReplayDataSource> = {
    if (get<AppConfigDatastore>().isMockEnvironment()) {
        ReplayMockDataSource(get())
    } else {
        ReplayApiDataSource(get())
    }
}
