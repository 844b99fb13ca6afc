/*
 * Stateless entry typed as ReplayActualityDto that carries no data of its own.
 */
package com.talviren.radio.francebleu.android.present.modelui

import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto

class Separator : ReplayActualityDto
