/*
 * Registers data-layer and public-model mappers with Koin so each is built once and shared.
 */
package com.talviren.android.rfengage.di

import com.talviren.android.rfengage.data.mapper.SegmentChoiceMapper
import com.talviren.android.rfengage.data.mapper.VoxmSegmentMapper
import com.talviren.android.rfengage.data.mapper.VoxmStatusMapper
import com.talviren.android.rfengage.ui.service.model.RFEngageChoice
import com.talviren.android.rfengage.ui.service.model.RFEngageFieldsRequirement
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageRequirement
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus
import org.koin.dsl.module

/**
 * Internal keeps this module visible only within its Kotlin module, and it must be loaded into
 * Koin before any mapper here resolves.
 */
internal val mapperModule = module {
    // Koin builds a single lazily on first resolution and returns that same instance afterward.
    single { SegmentChoiceMapper() }
    single { VoxmStatusMapper() }
    single { VoxmSegmentMapper() }

    // Public models mapper
    single { RFEngageFieldsRequirement.Mapper(get()) }
    // Declaration order doesn't matter, because get() in the mapper above resolves its argument by
    // type only when that mapper is first created.
    single { RFEngageRequirement.Mapper() }
    single { RFEngageChoice.Mapper() }
    single { RFEngageStatus.Mapper() }
    single { RFEngageInteraction.Mapper() }
}
