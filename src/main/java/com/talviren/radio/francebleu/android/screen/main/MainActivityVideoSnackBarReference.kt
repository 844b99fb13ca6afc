/*
 * Wraps MainActivity.showVideoLiveSnackBar as a one-argument function that can be handed to code
 * expecting a callback.
 */
package com.talviren.radio.francebleu.android.screen.main

import com.talviren.radio.francebleu.android.design.proprety.components.ToastPlayerProperty

internal class MainActivityVideoSnackBarReference(
    private val receiver: MainActivity,
) : Function1<ToastPlayerProperty, Unit> {

    /**
     * Forwards each property to the activity at once, with no filtering or null handling.
     */
    override fun invoke(property: ToastPlayerProperty) {
        receiver.showVideoLiveSnackBar(property)
    }
}
