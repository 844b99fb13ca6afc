package com.lanrovo.cmp.ui.activities

import android.app.Activity
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.helper.models.GoogleATP
import com.lanrovo.helper.models.Purpose
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature

/**
 * The consent tool's host screen. Its companion holds the user's current choices, shared with the
 * adapters and read by ConsentManager when it encodes the consent: each list starts empty.
 */
class CMPActivity : Activity() {

    companion object {
        var allowedPurposesIAB: ArrayList<Purpose>? = arrayListOf()
        var allowedPurposeLG: ArrayList<Purpose>? = arrayListOf()
        var allowedPurposeLGValue: ArrayList<Purpose>? = arrayListOf()
        var allowedSpecialFeature: ArrayList<SpecialFeature>? = arrayListOf()
        var allowedPurposeExternal: ArrayList<PurposeExternal>? = arrayListOf()
        var allowedPurposeMNG: ArrayList<PurposeExternal>? = arrayListOf()
        var allowedVendors: ArrayList<Vendor>? = arrayListOf()
        var allowedVendorsLG: ArrayList<Vendor>? = arrayListOf()
        var allowedVendorsLGValue: ArrayList<Vendor>? = arrayListOf()
        var allowedFakeVendors: ArrayList<VendorFake>? = arrayListOf()
        var allowedGoogleATP: ArrayList<GoogleATP>? = arrayListOf()
    }
}
