/*
 * Keeps the allowed vendor, fake vendor and purpose lists imported from CMPActivity's companion in
 * step with lists of ids to add or remove. The update entry points ignore empty id lists and pass
 * the ids to an add or remove helper. Each helper checks membership with a search method first, so
 * an id already present is not added again and an absent id is not removed. Purposes are taken
 * from reference lists the caller passes in, while vendors and fake vendors are looked up in
 * CacheManager's cached lists.
 */
package com.lanrovo.cmp.manager

import android.app.Activity

import com.lanrovo.cmp.ui.activities.CMPActivity.Companion.allowedFakeVendors
import com.lanrovo.cmp.ui.activities.CMPActivity.Companion.allowedPurposeExternal
import com.lanrovo.cmp.ui.activities.CMPActivity.Companion.allowedPurposeMNG
import com.lanrovo.cmp.ui.activities.CMPActivity.Companion.allowedVendors
import com.lanrovo.cmp.ui.activities.CMPActivity.Companion.allowedVendorsLG
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake

/**
 * Holds no state of its own; every method reads or changes the imported shared lists.
 */
object DataManager {

    // Returns the list size when the id is not found
    private fun getIndexExternalPurposes(id: Int, list: ArrayList<PurposeExternal>): Int {
        // Callers index the list with this result, so the id must be present or the lookup throws;
        // for ids [3, 4, 5], id 4 gives 1 and id 9 gives 3.
        var i = 0
        for (purpose in list) {
            if (purpose.id == id) {
                return i
            }
            i++
        }
        return i
    }

    // Returns the list size when the id is not found
    private fun getIndexMNGPurposes(id: Int, list: ArrayList<PurposeExternal>): Int {
        // Same linear search as getIndexExternalPurposes, run over the list holding purposes 1 and
        // 2.
        var i = 0
        for (purpose in list) {
            if (purpose.id == id) {
                return i
            }
            i++
        }
        return i
    }

    // Returns the list size when the id is not found
    private fun getIndexVendorsLG(id: Int): Int {
        var i = 0
        // A null allowedVendorsLG gives 0, so removeVendor calls this only after checking that the
        // list is non-empty.
        allowedVendorsLG?.forEach {
            if (it.id == id) {
                return i
            }
            i++
        }
        return i
    }

    fun getItemExternalVendor(id: Int): VendorFake? {
        var vendor: VendorFake? = null
        // The return inside this inline forEach leaves the whole function at the first match; a
        // null list or no match gives null.
        allowedFakeVendors?.forEach {
            if (it.id == id) {
                vendor = it
                return vendor
            }
        }
        return vendor
    }

    fun getItemVendor(id: Int): Vendor? {
        var vendor: Vendor? = null
        allowedVendors?.forEach {
            if (it.id == id) {
                vendor = it
                return vendor
            }
        }
        return vendor
    }

    /**
     * An id in either purpose list counts as present, so purposes 1 and 2 and purposes 3 to 5
     * share one uniqueness check.
     */
    private fun searchIDExternalPurpose(id: Int): Boolean {
        allowedPurposeMNG?.forEach {
            if (it.id == id)
                return true
        }
        allowedPurposeExternal?.forEach {
            if (it.id == id)
                return true
        }
        return false
    }

    fun searchIDVendor(id: Int): Boolean {
        allowedVendors?.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    fun updatePublisherRestrictionsID(
        idExternalPurpose: List<Number>,
        add: Boolean,
        auxPurposeMNG: ArrayList<PurposeExternal>,
        auxExternalPurposes: ArrayList<PurposeExternal>
    ) {
        // An empty id list leaves both purpose lists unchanged.
        if (!idExternalPurpose.isEmpty()) {
            if (add) {
                addExternalPurpose(idExternalPurpose, auxPurposeMNG, auxExternalPurposes)
            } else {
                removeExternalPurpose(idExternalPurpose, auxPurposeMNG, auxExternalPurposes)
            }
        }
    }

    fun updateFakeVendors(activity: Activity, idsExternalVendor: List<Number>, add: Boolean) {
        if (!idsExternalVendor.isEmpty()) {
            if (add) {
                addFakeVendors(activity, idsExternalVendor)
            } else {
                removeExternalVendor(idsExternalVendor)
            }
        }
    }

    fun addExternalPurpose(
        idsExternalPurpose: List<Number>,
        auxPurposeMNG: ArrayList<PurposeExternal>,
        auxExternalPurposes: ArrayList<PurposeExternal>
    ) {
        idsExternalPurpose.forEach {
            val purposeId = it.toInt()
            // The check runs again for each id, so if the input repeats an id such as [3, 3], it
            // is added once; ids other than 1 to 5 pass the check but match no branch and are
            // ignored.
            if (!searchIDExternalPurpose(purposeId)) {

                // external purposes kept in allowedPurposeMNG
                if (purposeId == 1)
                    // Purposes 1 and 2 are copied from auxPurposeMNG into allowedPurposeMNG;
                    // purposes 3 to 5 come from auxExternalPurposes.
                    allowedPurposeMNG?.add(auxPurposeMNG[getIndexMNGPurposes(1, auxPurposeMNG)])
                if (purposeId == 2)
                    allowedPurposeMNG?.add(auxPurposeMNG[getIndexMNGPurposes(2, auxPurposeMNG)])

                // external purposes from configuration
                if (purposeId == 3)
                    allowedPurposeExternal?.add(
                        auxExternalPurposes[getIndexExternalPurposes(
                            3, auxExternalPurposes
                        )]
                    )
                if (purposeId == 4)
                    allowedPurposeExternal?.add(
                        auxExternalPurposes[getIndexExternalPurposes(
                            4, auxExternalPurposes
                        )]
                    )
                if (purposeId == 5)
                    allowedPurposeExternal?.add(
                        auxExternalPurposes[getIndexExternalPurposes(
                            5, auxExternalPurposes
                        )]
                    )
            }
        }
    }

    private fun removeExternalPurpose(
        idsExternalPurpose: List<Number>,
        auxPurposeMNG: ArrayList<PurposeExternal>,
        auxExternalPurposes: ArrayList<PurposeExternal>
    ) {
        idsExternalPurpose.forEach {
            val purposeId = it.toInt()
            if (searchIDExternalPurpose(purposeId)) {

                // external purposes kept in allowedPurposeMNG
                if (purposeId == 1)
                    // Unlike the add path, this takes purposes 1 and 2 from fixed positions, so
                    // auxPurposeMNG must hold purpose 1 at index 0 and purpose 2 at index 1;
                    // remove drops the first element equal to that entry.
                    allowedPurposeMNG?.remove(auxPurposeMNG[0])

                if (purposeId == 2)
                    allowedPurposeMNG?.remove(auxPurposeMNG[1])

                // external purposes from configuration
                if (purposeId == 3)
                    allowedPurposeExternal?.remove(
                        auxExternalPurposes[getIndexExternalPurposes(3, auxExternalPurposes)]
                    )
                if (purposeId == 4)
                    allowedPurposeExternal?.remove(
                        auxExternalPurposes[getIndexExternalPurposes(4, auxExternalPurposes)]
                    )
                if (purposeId == 5)
                    allowedPurposeExternal?.remove(
                        auxExternalPurposes[getIndexExternalPurposes(5, auxExternalPurposes)]
                    )
            }
        }
    }

    fun updateVendors(idsVendor: List<Number>, add: Boolean, activity: Activity) {
        if (!idsVendor.isEmpty()) {
            // The legitimate-interest list is created here so that addVendors can append to it and
            // removeVendor can search it.
            if (allowedVendorsLG == null) {
                allowedVendorsLG = arrayListOf()
            }
            if (add) {
                addVendors(idsVendor, activity)
            } else {
                removeVendor(idsVendor)
            }
        }
    }

    private fun addVendors(idsVendor: List<Number>, activity: Activity) {
        var vendor: Vendor?
        idsVendor.forEach {
            val vendorId = it.toInt()
            // Vendors already allowed are skipped, which keeps each id once in allowedVendors.
            if (!searchIDVendor(vendorId)) {
                val vendors = CacheManager.getInstance(activity)?.mIABVendors
                // The cached vendor list is scanned to the end without stopping, so every cached
                // entry with this id is added.
                vendors?.forEach { ex ->
                    if (ex.id == vendorId) {
                        vendor = ex

                        // allowedVendors must be non-null here; the non-null assertion throws
                        // otherwise.
                        allowedVendors!!.add(vendor!!)
                        // Only vendors with at least one legitimate-interest purpose also go into
                        // allowedVendorsLG, which keeps it a subset of allowedVendors.
                        if (vendor!!.legIntPurposeIds.size > 0) {
                            allowedVendorsLG?.add(vendor!!)
                        }
                    }
                }
            }
        }
    }

    private fun removeVendor(idsVendor: List<Number>) {
        var vendor: Vendor?
        var vendorLG: Vendor?
        idsVendor.forEach {
            val vendorId = it.toInt()
            if (searchIDVendor(vendorId)) {
                vendor = getItemVendor(vendorId)
                vendor?.let {
                    // An empty or null allowedVendorsLG skips the lookup, because such a vendor
                    // cannot be listed there.
                    if ((allowedVendorsLG?.size ?: 0) > 0) {
                        val index = getIndexVendorsLG(vendor!!.id)
                        // Vendors without legitimate interest purposes are not in the LG list
                        if (index < (allowedVendorsLG?.size ?: 0)) {
                            vendorLG =
                                allowedVendorsLG?.removeAt(index)
                        }
                    }
                }
                // Removes the first element equal to the vendor found by id.
                allowedVendors?.remove(vendor)
            }
        }
    }

    fun removeExternalVendor(idsVendorExternal: List<Number>) {

        idsVendorExternal.forEach {
            val vendorId = it.toInt()
            // The membership check ensures getItemExternalVendor finds a match, so the removal
            // below targets an existing element.
            if (searchIDExternalVendor(vendorId)) {
                getItemExternalVendor(vendorId)
                allowedFakeVendors?.remove((getItemExternalVendor(vendorId)))
            }
        }

    }


    fun addFakeVendors(activity: Activity, idsVendorExternal: List<Number>) {
        var vendorExternal: VendorFake?
        val vendorsExternal = CacheManager.getInstance(activity)?.mFakeVendors
        // If the cache or its fake vendor list is null, no vendor is added.
        vendorsExternal?.let {
            for (id in idsVendorExternal) {
                val vendorId = id.toInt()
                // Ids already in allowedFakeVendors are skipped; any other id adds every cached
                // fake vendor with that id.
                if (!searchIDExternalVendor(vendorId)) {
                    it.forEach { ex ->
                        if (ex.id == vendorId) {
                            vendorExternal = ex
                            // allowedFakeVendors must be non-null; the assertion throws otherwise.
                            allowedFakeVendors!!.add(vendorExternal!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both addFakeVendors and removeExternalVendor use this check; a null list counts as
     * containing nothing.
     */
    fun searchIDExternalVendor(id: Int): Boolean {
        allowedFakeVendors?.forEach {
            if (it.id == id)
                return true
        }
        return false
    }

}
