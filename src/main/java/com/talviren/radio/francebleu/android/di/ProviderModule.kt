/*
 * Registers one Koin singleton per provider interface, bound to its implementation, so other code
 * asks for the interface and receives one shared instance. By default Koin builds each instance
 * when it is first requested and returns the same object afterwards. Constructor arguments come
 * from get(), which looks up other definitions across the loaded graph by type. Since lookups run
 * at creation time, the order of declarations here does not matter. A missing definition or a
 * dependency cycle only shows up as an error when that instance is first resolved.
 */
package com.talviren.radio.francebleu.android.di

import android.app.Application
import com.talviren.radio.francebleu.android.common.provider.BodyMarkdownProviderImpl
import com.talviren.radio.francebleu.android.common.provider.CommonProviderImpl
import com.talviren.radio.francebleu.android.common.provider.GeolocationProviderImpl
import com.talviren.radio.francebleu.android.common.provider.LiveMetadataLogProviderImpl
import com.talviren.radio.francebleu.android.common.provider.MarkwonProviderImpl
import com.talviren.radio.francebleu.android.common.provider.PlayerProviderImpl
import com.talviren.radio.francebleu.android.common.provider.RgpdConsentProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SettingsDeviceProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SharedPreferencesProviderImpl
import com.talviren.radio.francebleu.android.common.provider.StandbyProviderImpl
import com.talviren.radio.francebleu.android.common.provider.TimberProviderImpl
import com.talviren.radio.francebleu.android.common.provider.ToastProviderImpl
import com.talviren.radio.francebleu.android.domain.common.provider.CommonProvider
import com.talviren.radio.francebleu.android.domain.common.provider.GeolocationProvider
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.MarkwonProvider
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.common.provider.StandbyProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.common.provider.ToastProvider
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider
import org.koin.dsl.module

val providerModule = module {
    // get<Application>() names its type explicitly. No Application is defined in this module, so
    // another loaded definition must supply it.
    single<CommonProvider> { CommonProviderImpl(get<Application>()) }
    // A bare get() takes its type from the constructor parameter, so changing that parameter's
    // type changes which definition is looked up.
    single<SettingsDeviceProvider> { SettingsDeviceProviderImpl(get()) }
    single<SharedPreferencesProvider> { SharedPreferencesProviderImpl(get()) }
    single<TimberProvider> { TimberProviderImpl() }
    single<StandbyProvider> { StandbyProviderImpl(get<Application>()) }
    single<MarkwonProvider> { MarkwonProviderImpl(get()) }
    single<ToastProvider> { ToastProviderImpl(get<Application>()) }
    single<GeolocationProvider> { GeolocationProviderImpl(get()) }
    single<LiveMetadataLogProvider> { LiveMetadataLogProviderImpl(get()) }
    // The arguments are positional, so their order must match the constructor's parameter order.
    // Only the first lookup's type is stated; the other four are inferred.
    single<BodyMarkdownProvider> {
        BodyMarkdownProviderImpl(
            get<Application>(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single<RgpdConsentProvider> {
        RgpdConsentProviderImpl(
            get<Application>(),
            get(),
            get()
        )
    }
    // Each of the nine get() calls resolves by the parameter type at its position. With no
    // qualifiers, two parameters of the same type receive the same singleton.
    single<PlayerProvider> {
        PlayerProviderImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
