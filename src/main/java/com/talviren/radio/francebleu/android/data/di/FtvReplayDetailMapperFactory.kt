/*
 * Builds an FtvReplayDetailMapper from four mappers resolved in the Koin scope: replay item,
 * article source, replay indicator and video info, in that constructor order; the parameters are
 * ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleSourceMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayDetailMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayIndicatorMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayItemMapper
import com.talviren.radio.francebleu.android.data.video.VideoInfoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same scope-then-parameters shape as the other mapper factories here.
 */
typealias FtvReplayDetailMapperFactory = (Scope, ParametersHolder) -> FtvReplayDetailMapper

/**
 * ArticleSourceMapper and VideoInfoMapper are also requested by articleDetailsMapperFactory, so
 * both detail mappers need those two definitions present.
 */
val ftvReplayDetailMapperFactory: FtvReplayDetailMapperFactory = { scope, _ ->
    FtvReplayDetailMapper(
        scope.get<FtvReplayItemMapper>(),
        scope.get<ArticleSourceMapper>(),
        scope.get<FtvReplayIndicatorMapper>(),
        scope.get<VideoInfoMapper>()
    )
}
