package io.didomi.sdk.vendors.mobile.adapter

import android.view.View
import io.didomi.sdk.R
import io.didomi.sdk.Vendor
import io.didomi.sdk.switchlibrary.RMTristateSwitch
import io.didomi.sdk.vendors.VendorsViewModel

internal abstract class VendorsSwitchableViewHolder(
    itemView: View,
    model: VendorsViewModel,
    listener: VendorsAdapter.OnVendorAdapterListener
) : VendorsViewHolder(itemView, model, listener) {

    /**
     * Y coordinate where the bulk actions area starts, e.g. a 1920 px screen with a 200 px bulk
     * area gives 1720.
     */
    private val bulkThreshold by lazy {
        (itemView.resources.displayMetrics.heightPixels - itemView.resources.getDimensionPixelSize(R.dimen.bulk_actions_height)).toFloat()
    }

    // Tristate values: 0 when all vendors are disabled, 2 when all are enabled, 1 otherwise
    private val currentBulkState: Int
        get() = when {
            model.allVendorsEnabled() -> 2
            model.allVendorsDisabled() -> 0
            else -> 1
        }

    /**
     * Cycles the bulk tristate: 0 becomes 1, 1 becomes 2, 2 becomes 0. Defaults to the state
     * derived from the current vendors.
     */
    protected fun handleBulkActionChange(state: Int = currentBulkState) {
        val newState = when (state) {
            1 -> 2
            2 -> 0
            else -> 1
        }

        model.updateAllVendors(newState)
        model.onBulkVendorSwitchWasToggled(newState)
        listener.onAllVendorSwitchChanged()
    }

    // We want the Bulk action switch to only be active
    // if the switch is close enough to it in vertical position
    protected fun View.isBelowBulkAction(): Boolean {
        // Uses the point 60% down the view. With top 1600 and height 200 this is 1720, which is
        // not below a 1720 threshold.
        val switchPosition = top + 0.6 * height
        return model.shouldHandleAllVendorsState() && switchPosition > bulkThreshold
    }

    protected fun RMTristateSwitch.setVendor(vendor: Vendor?) {
        // First make sure we don't trigger any animation
        setAnimationDuration(0)
        // Remove any potential listener that would change data
        // during the binding
        removeSwitchObservers()
        if (vendor == null) {
            isClickable = false
            // Set the initial state of the switch
            state = currentBulkState
        } else {
            isClickable = true
            setState(model.getVendorSwitchStatus(vendor))
            // Added only after setState, so the initial state set above never reaches this
            // callback.
            addSwitchObserver { _, newState ->
                if (itemView.isBelowBulkAction()) {
                    // Abandon the current click and convert it to bulk action
                    handleBulkActionChange()
                    // The current vendor should be reset to its previous state as we abandon the change
                    setVendor(vendor)
                } else {
                    // This is the normal behaviour of an individual switch when toggled
                    model.onVendorSwitchWasToggled()
                    // Must run before setVendor so the rebind reads the updated status.
                    model.onGlobalVendorSwitchChanged(vendor, newState)
                    // Show individual status
                    setVendor(vendor)
                    listener.onVendorSwitchChanged()
                }
            }
        }
        setAnimationDuration(150)
        visibility = View.VISIBLE
    }
}
