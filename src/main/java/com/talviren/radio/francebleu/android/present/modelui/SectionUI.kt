/*
 * Section entry with an optional title, typed as ReplayActualityDto.
 */
package com.talviren.radio.francebleu.android.present.modelui

import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto

class SectionUI(val title: String? = null) : ReplayActualityDto
