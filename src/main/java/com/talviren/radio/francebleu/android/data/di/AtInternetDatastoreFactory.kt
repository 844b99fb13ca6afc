/*
 * Assembles the AtInternetDatastore for Koin from twelve dependencies resolved by type from the
 * requesting scope. These are the event, screen and persistent-property mappers, the
 * AtInternetDatasource, the device-settings and logging providers, and the CurrentStation,
 * AssetsStation, AppWidget, Preferences, Secondary and TrafficInfoPreferences datasources.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.atinternet.AtInternetDatasource
import com.talviren.radio.francebleu.android.data.analytic.atinternet.AtInternetDatastore
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.AtInternetEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.AtInternetScreenMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.PersistentPropertyMapper
import com.talviren.radio.francebleu.android.data.department.datastore.SecondaryDatasource
import com.talviren.radio.francebleu.android.data.device.AppWidgetDatasource
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.data.trafficinfo.TrafficInfoPreferencesDatasource
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A single stateless object serves as the factory, so using it for several registrations shares no
 * state between the datastores it creates.
 */
internal object AtInternetDatastoreFactory : Function2<Scope, ParametersHolder, AtInternetDatastore> {
    /**
     * The get calls run left to right as constructor arguments. If any of the twelve types has no
     * definition in the graph, resolution fails at that call and no datastore is created.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AtInternetDatastore =
        AtInternetDatastore(
            scope.get<AtInternetEventMapper>(),
            scope.get<AtInternetScreenMapper>(),
            scope.get<PersistentPropertyMapper>(),
            scope.get<AtInternetDatasource>(),
            scope.get<SettingsDeviceProvider>(),
            scope.get<TimberProvider>(),
            scope.get<CurrentStationDatasource>(),
            scope.get<AssetsStationDatasource>(),
            scope.get<AppWidgetDatasource>(),
            scope.get<PreferencesDatasource>(),
            scope.get<SecondaryDatasource>(),
            scope.get<TrafficInfoPreferencesDatasource>(),
        )
}
