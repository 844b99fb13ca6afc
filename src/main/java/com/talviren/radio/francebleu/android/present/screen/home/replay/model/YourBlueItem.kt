/*
 * A replay row type that holds no data of its own.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.model

class YourBlueItem : ReplayActualityDto
