/*
 * Koin module that registers the two domain mappers as singletons, so every injection gets the
 * same instance.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.player.mapper.MediaTrackerStateMapper
import com.talviren.radio.francebleu.android.domain.update.mapper.UpdateVersionMapper
import org.koin.dsl.module

val domainMapperModule = module {
    single { UpdateVersionMapper() }
    single { MediaTrackerStateMapper() }
}
