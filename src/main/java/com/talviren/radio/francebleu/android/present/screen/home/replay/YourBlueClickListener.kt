/*
 * Callbacks for the three entry points of the "your bleu" block.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay

interface YourBlueClickListener {
	fun onFavouritesClick()
	fun onPodcastsClick()
	fun onProgramGridClick()
}
