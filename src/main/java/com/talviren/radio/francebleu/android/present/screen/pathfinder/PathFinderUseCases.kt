/*
 * Bundles the field-injected GetPathUseCase so that PathFinderViewModel receives it through one
 * constructor parameter.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder

import com.talviren.radio.francebleu.android.domain.path.GetPathUseCase
import javax.inject.Inject

class PathFinderUseCases @Inject constructor() {
    @Inject
    lateinit var getPathUseCase: GetPathUseCase
}
