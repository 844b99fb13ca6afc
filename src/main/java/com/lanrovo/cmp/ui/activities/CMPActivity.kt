/*
 * Builds the consent screen in one pass inside onCreate. It reads titles, texts and colours from
 * CacheManager and GlobalUtils config, pushes them into a CMPLayout created in code, wires the
 * buttons and links, and calls notifyChanges once everything is set. The accept, refuse and save
 * buttons each record the answer through ConsentManager.sharedInstance and then close the screen.
 * The vendor, feature, special-purpose and stored-data links open further activities on top of it.
 * The companion lists live for the whole process, so they keep their contents across screen
 * recreation and after this activity finishes.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.ui.views.CMPLayout
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.helper.models.GoogleATP
import com.lanrovo.helper.models.Purpose
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature

/**
 * The consent tool's host screen: it shows CMPLayout filled from the cached vendor list and
 * configuration, and hands the user's answer to ConsentManager. Its companion holds the user's
 * current choices, shared with the adapters and read by ConsentManager when it encodes the
 * consent: each list starts empty.
 */
class CMPActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cacheManager = CacheManager.getInstance(this)
        val layout = CMPLayout(this, null)
        setContentView(layout)
        // Set as soon as the layout is attached, before the user has made any choice.
        ConsentManager.sharedInstance.isConsentToolShown = true

        // Screen width in density-independent pixels; for example, 1080 px at density 3.0 gives
        // 360. It is passed to every layout call here that takes a width.
        val dpWidth = resources.displayMetrics.widthPixels / resources.displayMetrics.density
        val textColor = GlobalUtils.getColorCodeConfig(this, true, "buttonsTextColor", Constants.Default.DEF_COLOR_TXT_BTN)
        val backgroundColor = GlobalUtils.getColorCodeConfig(this, true, "buttonsBackgroundColor", Constants.Default.DEF_COLOR)
        layout.setTitle(cacheManager.getConsentToolTitle(), dpWidth)
        layout.setContent(cacheManager.getConsentToolText())
        layout.setDataPurposes(Constants.Default.DEF_COLOR_TXT, backgroundColor, dpWidth)
        // A failure while loading stacks is only logged, so the screen still opens without them
        // and the remaining setup still runs.
        try {
            layout.setData(cacheManager.getMAllStacks())
        } catch (e: Exception) {
            GlobalUtils.printLog("No stacks: $e")
        }
        // The three button titles and fixButtons share one try: if one throws, the steps after it
        // in this block are skipped, but the rest of onCreate continues.
        try {
            layout.setAcceptText(cacheManager.getAcceptButtonTitle())
            layout.setRefuseText(cacheManager.getRefuseButtonTitle())
            layout.setSaveAndExitText(cacheManager.getSettingsButtonTitle())
            layout.fixButtons(cacheManager)
        } catch (e: Exception) {
            GlobalUtils.printLog("No buttons: $e")
        }
        layout.setOtherText(
            GlobalUtils.getConfigIfAvailable(this, "VendorListHeaderTitle"),
            GlobalUtils.getConfigIfAvailable(this, "DataManagementTitle"),
            GlobalUtils.getConfigIfAvailable(this, "VendorDetailFeatures"),
            GlobalUtils.getConfigIfAvailable(this, "VendorDetailSPPurposes"),
            dpWidth
        )
        layout.setButtonsBackgroundColor(backgroundColor)
        layout.setSecondaryTextColor(textColor)
        layout.setSecondaryBackgroundColor(GlobalUtils.getColorCodeConfig(this, true, "linkSwitchBackground", Constants.Default.DEF_COLOR))
        layout.setCloseButtonSrcResize("", "", "")
        // Only a cached value of exactly 1 shows the close button; any other value hides it.
        layout.setCloseButtonVisibility(cacheManager.getCloseButton() == 1)
        layout.setCloseButtonListener(this)
        layout.mTextViewManageStoredData?.setOnClickListener { open(ManagePersonalDataActivity::class.java) }
        // Each closing action stores the answer before finish(), so the consent is saved before
        // the activity goes away.
        layout.setClickListener(object : CMPLayout.OnConsentToolClickListener {
            override fun onAcceptClicked() {
                ConsentManager.sharedInstance.saveConsentAccepteAll()
                finish()
            }

            override fun onRefuseClicked() {
                ConsentManager.sharedInstance.saveConsentRefuseAll(this@CMPActivity)
                finish()
            }

            override fun onSaveAndExitClicked() {
                ConsentManager.sharedInstance.saveConsentEditAll()
                finish()
            }

            override fun onPrivacyRequested(url: String?) {
                ConsentManager.sharedInstance.notifyPrivacyPolicyRequested(url ?: "")
            }

            override fun onVendorListRequested() = open(VendorsActivity::class.java)
            override fun onFeaturesListRequested() = open(FeaturesActivity::class.java)
            override fun onSPPurposesListRequested() = open(SPPurposesActivity::class.java)
        })
        // Called last so the layout refreshes once, with all the data, colours and listeners set
        // above.
        layout.notifyChanges()
    }

    private fun open(screen: Class<out Activity>) {
        startActivity(Intent(this, screen))
    }

    /**
     * Static per process: the lists are created once rather than per activity. They are declared
     * nullable, so any reader has to handle null even though each starts as an empty list.
     */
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
