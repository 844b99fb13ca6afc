/*
 * Linear-search helpers over lists of consent model objects, plus functions that split purpose
 * lists by position and filter purposes and vendors by legIntPurposeIds. Index-returning methods
 * give the first matching position or -1, and boolean methods report presence. Every lookup
 * compares only the id, never whole objects. No method changes the lists passed in, and each scans
 * in time proportional to list length.
 */
package com.lanrovo.cmp.utils.tools

import com.lanrovo.helper.models.GoogleATP
import com.lanrovo.helper.models.Purpose
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake

object SimpleUtils {
    /**
     * Ids are compared as text: a Vendor with id 5 matches "5" but not "05". The first match wins.
     */
    fun containsVendor(listVendor: ArrayList<Vendor>, id: String): Int {
        for (index in listVendor.indices) {
            if (listVendor.get(index).id.toString().equals(id)) {
                return index
            }
        }
        return -1
    }

    /**
     * Same text comparison as containsVendor, applied to purposes.
     */
    fun containsPurposes(listPurpose: ArrayList<Purpose>, id: String): Int {
        for (index in listPurpose.indices) {
            if (listPurpose.get(index).id.toString().equals(id)) {
                return index
            }
        }
        return -1
    }

    /**
     * Same text comparison as containsVendor, applied to special features.
     */
    fun containsFeatures(listSpecialFeature: ArrayList<SpecialFeature>, id: String): Int {
        for (index in listSpecialFeature.indices) {
            if (listSpecialFeature.get(index).id.toString().equals(id)) {
                return index
            }
        }
        return -1
    }

    /**
     * Ids are compared with ==, so a distinct object carrying the same id still matches; the first
     * such position is returned.
     */
    fun getPosPurpose(listPurposes: ArrayList<Purpose>, purpose: Purpose): Int {
        for (index in listPurposes.indices) {
            if (listPurposes.get(index).id == purpose.id) {
                return index
            }
        }
        return -1
    }

    fun getPosSpecialFeature(
        listSFeatures: ArrayList<SpecialFeature>,
        feature: SpecialFeature
    ): Int {
        for (index in listSFeatures.indices) {
            if (listSFeatures.get(index).id == feature.id) {
                return index
            }
        }
        return -1
    }

    fun getPosPurposeExternal(
        listPurposes: ArrayList<PurposeExternal>,
        purpose: PurposeExternal
    ): Int {
        for (index in listPurposes.indices) {
            if (listPurposes.get(index).id == purpose.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Overloaded with the VendorFake version below; Kotlin picks one by the element type of the
     * list.
     */
    fun containsVendorPos(listVendor: ArrayList<Vendor>, vendor: Vendor): Int {
        for (index in listVendor.indices) {
            if (listVendor.get(index).id == vendor.id) {
                return index
            }
        }
        return -1
    }

    fun containsVendorPos(listVendor: ArrayList<VendorFake>, vendor: VendorFake): Int {
        for (index in listVendor.indices) {
            if (listVendor.get(index).id == vendor.id) {
                return index
            }
        }
        return -1
    }

    fun containsGoogleATPPos(listVendor: ArrayList<GoogleATP>, vendor: GoogleATP): Int {
        for (index in listVendor.indices) {
            if (listVendor.get(index).id == vendor.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Boolean form of containsVendorPos: true exactly when that method would return a position
     * other than -1.
     */
    fun containsVendor(listVendor: ArrayList<Vendor>, vendor: Vendor): Boolean {
        for (index in listVendor.indices) {
            if (listVendor.get(index).id == vendor.id) {
                return true
            }
        }
        return false
    }

    fun containsPurpose(listPurposes: ArrayList<Purpose>, purpose: Purpose): Boolean {
        for (index in listPurposes.indices) {
            if (listPurposes.get(index).id == purpose.id) {
                return true
            }
        }
        return false
    }

    fun containsPurposeExternal(
        listPurposes: ArrayList<PurposeExternal>,
        purpose: PurposeExternal
    ): Boolean {
        // firstOrNull stops at the first element with an equal id, giving the same answer as the
        // index loops in the sibling methods.
        return listPurposes.firstOrNull { purposeFor -> purposeFor.id == purpose.id } != null
    }

    fun containsSpecialFeature(
        listPurposes: ArrayList<SpecialFeature>,
        purpose: SpecialFeature
    ): Boolean {
        for (index in listPurposes.indices) {
            if (listPurposes.get(index).id == purpose.id) {
                return true
            }
        }
        return false
    }

    fun containsFakeVendor(listVendor: ArrayList<VendorFake>, vendor: VendorFake): Boolean {
        for (index in listVendor.indices) {
            if (listVendor.get(index).id == vendor.id) {
                return true
            }
        }
        return false
    }

    fun containsGoogleATP(listVendor: ArrayList<GoogleATP>, vendor: GoogleATP): Boolean {
        for (index in listVendor.indices) {
            if (listVendor.get(index).id == vendor.id) {
                return true
            }
        }
        return false
    }

    /**
     * Elements may be null by type, but !! throws NullPointerException on a null element reached
     * before a match.
     */
    fun containsVendorWithID(listVendor: java.util.ArrayList<Vendor?>, vendorID: Int): Boolean {
        for (index in listVendor.indices) {
            if (listVendor.get(index)!!.id == vendorID) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the elements from index 2 onward, so a list of 5 gives those at 2, 3 and 4. Two or
     * fewer elements give an empty list. Together with getListMNGPurposes it splits the input with
     * no overlap.
     */
    fun getListMFPurposes(listPurpose: java.util.ArrayList<PurposeExternal>): java.util.ArrayList<PurposeExternal> {
        val listResult: java.util.ArrayList<PurposeExternal> = java.util.ArrayList<PurposeExternal>()
        if (listPurpose.size > 2) {
            for (index in 2 until listPurpose.size) {
                listResult.add(listPurpose.get(index))
            }
        }
        return listResult
    }

    /**
     * Takes up to the first two elements: size 0 gives an empty list, size 1 gives element 0, and
     * size 2 or more gives elements 0 and 1.
     */
    fun getListMNGPurposes(listPurpose: java.util.ArrayList<PurposeExternal>): java.util.ArrayList<PurposeExternal> {
        val listResult: java.util.ArrayList<PurposeExternal> = java.util.ArrayList<PurposeExternal>()
        if (listPurpose.size > 1) {
            listResult.add(listPurpose[0])
            listResult.add(listPurpose[1])
        } else if (listPurpose.size > 0) {
            listResult.add(listPurpose[0])
        }
        return listResult
    }

    /**
     * Keeps, in input order, each purpose whose id appears in any vendor's legIntPurposeIds. For
     * example, vendors with [2, 7] and [3] and purposes 1, 2, 3 yield purposes 2 and 3. A null
     * list gives an empty result, while a null element throws.
     */
    fun getListPurposeLG(
        listPurposes: java.util.ArrayList<Purpose?>?,
        listVendor: java.util.ArrayList<Vendor?>?
    ): java.util.ArrayList<Purpose> {
        val listResult: java.util.ArrayList<Purpose> = java.util.ArrayList<Purpose>()
        if (listPurposes != null && listVendor != null) {
            val size: Int = listPurposes.size
            for (index in 0 until size) {
                if (isActiveLG(listVendor, listPurposes[index]!!.id)) listResult.add(listPurposes[index]!!)
            }
        }
        return listResult
    }

    /**
     * Scans every vendor's legIntPurposeIds and converts each entry with toInt before comparing.
     * The first hit returns true, so the cost grows with vendors times entries. The size check
     * only skips vendors with empty lists, and a null vendor or entry throws.
     */
    fun isActiveLG(valuesVendor: MutableList<Vendor?>, id: Int): Boolean {
        for (vendorIndex in valuesVendor.indices) {
            if (valuesVendor[vendorIndex]!!.legIntPurposeIds.size > 0) {
                for (purposeIndex in 0 until valuesVendor[vendorIndex]!!.legIntPurposeIds.size) {
                    if (valuesVendor[vendorIndex]!!.legIntPurposeIds[purposeIndex]!!.toInt() == id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Keeps, in input order, vendors with a non-empty legIntPurposeIds; a null list gives an empty
     * result.
     */
    fun getListVendorsLG(listVendor: java.util.ArrayList<Vendor?>?): java.util.ArrayList<Vendor> {
        val listResult: java.util.ArrayList<Vendor> = java.util.ArrayList<Vendor>()
        if (listVendor != null) {
            val size: Int = listVendor.size
            for (index in 0 until size) {
                if (listVendor[index]!!.legIntPurposeIds.size > 0) listResult.add(listVendor[index]!!)
            }
        }
        return listResult
    }
}
