/*
 * Base class for beans that are broadcast receivers, so the bean store can register and unregister
 * them using the filter each one declares.
 */
package io.dravoza.dna.core.context.bean

import android.content.BroadcastReceiver
import android.content.IntentFilter

/**
 * A bean that BeanStore registers as a receiver for [intentFilter] and unregisters when recycled.
 */
abstract class BroadcastReceiverBean : BroadcastReceiver() {
    abstract fun intentFilter(): IntentFilter
}
