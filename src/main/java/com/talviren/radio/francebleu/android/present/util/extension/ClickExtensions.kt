/*
 * Turn view and menu item clicks into cold Flows of Unit. Each collection installs a listener, and
 * cancelling the collection clears it.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import android.view.MenuItem
import android.view.View

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// region Coroutine Flow on click

fun View.clicks(): Flow<Unit> =
    callbackFlow {
        // trySend does not suspend the click callback, and a click is dropped when the send fails.
        setOnClickListener { trySend(Unit).isSuccess }
        awaitClose { setOnClickListener(null) }
    }

fun MenuItem.clicks(): Flow<Unit> =
    callbackFlow {
        setOnMenuItemClickListener {
            // The send result tells the MenuItem whether the click was consumed.
            trySend(Unit).isSuccess
        }
        awaitClose { setOnMenuItemClickListener(null) }
    }
// endregion
