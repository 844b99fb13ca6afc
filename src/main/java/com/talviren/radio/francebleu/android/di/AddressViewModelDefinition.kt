/*
 * Builds an AddressViewModel from two sources: the Koin parameters passed at request time, which
 * supply the coroutine scope and an Int request code, and the Koin scope, which resolves the
 * search, network, settings, navigation, toast, geolocation, string and dispatcher dependencies.
 * Because the object is a function of (Scope, ParametersHolder), it fits where Koin expects a
 * definition for this view model.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.address.usecase.SearchAddressUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.GeolocationProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.ToastProvider
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.ResultNavigator
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.address.AddressScreenMapper
import com.talviren.radio.francebleu.android.present.screen.address.AddressViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, and each invocation constructs a fresh view model, so whether instances are
 * shared depends on how this definition is registered.
 */
internal object AddressViewModelDefinition : (Scope, ParametersHolder) -> AddressViewModel {
    /**
     * The holder must contain a CoroutineScope and an Int, and every factory lookup must have a
     * registered definition; otherwise Koin throws and no view model is returned.
     */
    override operator fun invoke(
        factory: Scope,
        holder: ParametersHolder
    ): AddressViewModel = AddressViewModel(
        scope = holder.get<CoroutineScope>(),
        requestCode = holder.get<Int>(),
        searchAddressUseCase = factory.get<SearchAddressUseCase>(),
        addressScreenMapper = factory.get<AddressScreenMapper>(),
        networkAvailableUseCase = factory.get<NetworkAvailableUseCase>(),
        settingsDeviceProvider = factory.get<SettingsDeviceProvider>(),
        resultNavigator = factory.get<ResultNavigator>(),
        actionHandler = factory.get<ActionHandler>(),
        mainNavigator = factory.get<MainNavigator>(),
        toastProvider = factory.get<ToastProvider>(),
        geolocationProvider = factory.get<GeolocationProvider>(),
        addressStrings = factory.get<StringResources.AddressStrings>(),
        dispatcherProvider = factory.get<CoroutineDispatcherProvider>()
    )
}
