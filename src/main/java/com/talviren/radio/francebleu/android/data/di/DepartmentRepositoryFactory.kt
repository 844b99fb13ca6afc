/*
 * Assembles the department repository implementation for Koin from six collaborators, each
 * resolved from the same scope: department, stations, secondary, regions and preferences sources
 * plus a radio station mapper. Because the object is a Function2 over Scope and ParametersHolder,
 * it matches the shape of a Koin definition lambda and can be registered directly as one.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.department.DepartmentRepositoryImpl
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.department.datastore.SecondaryDatasource
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.station.datastore.StationsDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DepartmentRepositoryFactory : Function2<Scope, ParametersHolder, DepartmentRepository> {
    /**
     * Every dependency must already be defined in Koin, since a missing one makes its get call
     * throw; params is never consulted.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DepartmentRepository =
        DepartmentRepositoryImpl(
            departmentDatastore = scope.get<DepartmentDatastore>(),
            stationDatastore = scope.get<StationsDatastore>(),
            secondaryDatastore = scope.get<SecondaryDatasource>(),
            regionsDatastore = scope.get<RegionsDatastore>(),
            preferencesDatastore = scope.get<PreferencesDatasource>(),
            radioStationMapper = scope.get<RadioStationMapper>(),
        )
}
