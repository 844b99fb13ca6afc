/*
 * Creates a VideoInfoMapper with no dependencies, ignoring scope and parameters; both detail
 * mapper factories here request this type.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.video.VideoInfoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias VideoInfoMapperFactory = (Scope, ParametersHolder) -> VideoInfoMapper

val videoInfoMapperFactory: VideoInfoMapperFactory = { _, _ ->
    VideoInfoMapper()
}
