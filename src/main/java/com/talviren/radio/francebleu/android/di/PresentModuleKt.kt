package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.AntennaStringsImpl
import com.talviren.radio.francebleu.android.common.resource.BoardingStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ConceptSearchStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ConceptStringsImpl
import com.talviren.radio.francebleu.android.common.resource.DirectStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ErrorStringsImpl
import com.talviren.radio.francebleu.android.common.resource.EventsStringsImpl
import com.talviren.radio.francebleu.android.common.resource.FavoritesStringsImpl
import com.talviren.radio.francebleu.android.common.resource.HomeLiveStringsImpl
import com.talviren.radio.francebleu.android.common.resource.HoroscopeStringsImpl
import com.talviren.radio.francebleu.android.common.resource.MunicipalityStringsImpl
import com.talviren.radio.francebleu.android.common.resource.PodcastsStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ReplayStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.common.resource.ResourcesProviderImpl
import com.talviren.radio.francebleu.android.common.resource.TrafficInfoStringsImpl
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.worker.metadata.LiveMetadataPlayerManager
import org.koin.dsl.module

/**
 * Koin resolves every get() here only when a definition is first requested, so a dependency
 * missing from the loaded modules fails at runtime, not at compile time.
 */
val presentModule = module {
    // single keeps one shared instance for the whole Koin context, so state held by this manager
    // is shared by every class that injects it.
    single {
        LiveMetadataPlayerManager(
            application = get(),
            logProvider = get(),
        )
    }
    // Bound only under the interface type, so injecting ResourcesProviderImpl directly finds no
    // definition. The same holds for each strings binding below.
    single<ResourcesProvider> { ResourcesProviderImpl(get()) }
    // Each get() resolves the type of that constructor's parameter, which must be declared in a
    // loaded module.
    single<StringResources.BoardingStrings> { BoardingStringsImpl(get()) }
    single<StringResources.ConceptsSearchStrings> { ConceptSearchStringsImpl(get()) }
    single<StringResources.ConceptStrings> { ConceptStringsImpl(get()) }
    single<StringResources.AntennaStrings> { AntennaStringsImpl(get()) }
    single<StringResources.DirectStrings> { DirectStringsImpl(get()) }
    single<StringResources.HoroscopeStrings> { HoroscopeStringsImpl(get()) }
    single<StringResources.HomeLiveStrings> { HomeLiveStringsImpl(get()) }
    single<StringResources.ErrorStrings> { ErrorStringsImpl(get()) }
    single<StringResources.ReplayStrings> { ReplayStringsImpl(get()) }
    single<StringResources.FavoritesStrings> { FavoritesStringsImpl(get()) }
    single<StringResources.EventsStrings> { EventsStringsImpl(get()) }
    single<StringResources.TrafficInfoStrings> { TrafficInfoStringsImpl(get()) }
    single<StringResources.PodcastsStrings> { PodcastsStringsImpl(get()) }
    single<StringResources.MunicipalityStrings> { MunicipalityStringsImpl(get()) }
}
