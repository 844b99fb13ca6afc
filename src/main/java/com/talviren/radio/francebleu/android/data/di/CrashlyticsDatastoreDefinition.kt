/*
 * Builds a CrashlyticsDatastore from seven dependencies pulled from the Koin scope: the Android
 * Context, the FirebaseCrashlytics instance, the preferences, department, current station and app
 * launch stores, and the TimberProvider.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore
import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsDatastore
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get resolves by type and fails when no definition exists, so all seven types must be
 * registered in the scope.
 */
internal val CrashlyticsDatastoreDefinition: Scope.(ParametersHolder) -> CrashlyticsDatastore = {
    CrashlyticsDatastore(
        get<Context>(),
        get<FirebaseCrashlytics>(),
        get<PreferencesDatasource>(),
        get<DepartmentDatastore>(),
        get<CurrentStationDatasource>(),
        get<AppLaunchDatastore>(),
        get<TimberProvider>(),
    )
}
