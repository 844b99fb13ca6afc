/*
 * Shows the detail screen for one vendor, chosen by an integer id passed in the intent extras.
 * onCreate resolves that id against the vendor lists cached in CacheManager and sets either
 * mVendor or mVendorFake. Each setup method then fills one part of the screen: the titles, five
 * RecyclerViews of purposes and features, a policy link, and an optional link to
 * VendorsGoogleActivity. The list getters filter CacheManager's full catalogues down to the
 * entries whose ids the resolved vendor lists. Every step after the lookup assumes that one of the
 * two vendor fields is non-null.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.DetailFeatureAdapter
import com.lanrovo.cmp.adapters.DetailFeatureSpAdapter
import com.lanrovo.cmp.adapters.DetailPurposeAdapter
import com.lanrovo.cmp.adapters.DetailPurposeFakeAdapter
import com.lanrovo.cmp.adapters.DetailPurposeSpAdapter
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.ui.dialogs.InfoDialog
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.helper.models.Feature
import com.lanrovo.helper.models.Purpose
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake

class VendorsDetailActivity : Activity() {
    /**
     * Set by initVendor when the id matches an entry in mIABVendors; while it stays null, every
     * branch below treats mVendorFake as the vendor to show.
     */
    private var mVendor: Vendor? = null
    /**
     * Set only when no IAB vendor matched and the id was found in mFakeVendors; later code
     * dereferences it with !! whenever mVendor is null.
     */
    private var mVendorFake: VendorFake? = null
    /**
     * These three labels are read from config in the init block and passed into each purpose and
     * feature adapter.
     */
    private val emptyFieldsText: String
    private val deniedText: String
    private val acceptedText: String

    /**
     * Recomputed on every read, this keeps the cached IAB purposes whose id appears in the
     * vendor's purposeIds, in catalogue order. For example, purposeIds {1, 3} against cached
     * purposes with ids 1, 2 and 3 yields the entries for 1 and 3. A null catalogue gives an empty
     * list, while an exception, such as both vendor fields being null, leaves the result null.
     */
    private val vendorPurposes: List<Purpose>?
        get() {
            var purposes: MutableList<Purpose>? = null
            try {
                purposes =
                    if (mVendor != null) {
                        val allPurposesMiab =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.mIABPurposes
                        val purposesList: MutableList<Purpose> = ArrayList()
                        if (allPurposesMiab != null) {
                            for (i in allPurposesMiab.indices) if (mVendor!!.purposeIds.contains(
                                    allPurposesMiab[i].id
                                )
                            ) purposesList.add(
                                allPurposesMiab[i]
                            )
                        }
                        purposesList
                    } else {
                        // The mVendorFake branch filters the same mIABPurposes catalogue, matched
                        // against that vendor's purposeIds.
                        val allPurposesFake =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.mIABPurposes
                        val purposesList: MutableList<Purpose> = ArrayList()
                        if (allPurposesFake != null) {
                            for (i in allPurposesFake.indices) if (mVendorFake!!.purposeIds.contains(
                                    allPurposesFake[i].id
                                )
                            ) purposesList.add(
                                allPurposesFake[i]
                            )
                        }
                        purposesList
                    }
            } catch (e: Exception) {
            }
            return purposes
        }

    /**
     * Uses the same filtering as vendorPurposes, but over getMSpecialPurposes() matched against
     * purposeSpecialIds, with the same empty-versus-null results.
     */
    private val vendorSPPurposes: List<Purpose>?
        get() {
            var purposes: MutableList<Purpose>? = null
            try {
                purposes =
                    if (mVendor != null) {
                        val allPurposesMiab =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.getMSpecialPurposes()
                        val purposesList: MutableList<Purpose> = ArrayList()
                        if (allPurposesMiab != null) {
                            for (i in allPurposesMiab.indices) if (mVendor!!.purposeSpecialIds.contains(
                                    allPurposesMiab[i].id
                                )
                            ) purposesList.add(
                                allPurposesMiab[i]
                            )
                        }
                        purposesList
                    } else {
                        val allPurposesFake =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.getMSpecialPurposes()
                        val purposesList: MutableList<Purpose> = ArrayList()
                        if (allPurposesFake != null) {
                            for (i in allPurposesFake.indices) if (mVendorFake!!.purposeSpecialIds.contains(
                                    allPurposesFake[i].id
                                )
                            ) purposesList.add(
                                allPurposesFake[i]
                            )
                        }
                        purposesList
                    }
            } catch (e: Exception) {
            }
            return purposes
        }

    /**
     * Filters mExternalPurposes by the vendor's externalpurpose ids, producing PurposeExternal
     * entries for the separate external purpose list.
     */
    private val vendorFakePurposes: List<PurposeExternal>?
        get() {
            var purposes: MutableList<PurposeExternal>? = null
            try {
                purposes =
                    if (mVendor != null) {
                        val allPurposesMiab =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.mExternalPurposes
                        val purposesList: MutableList<PurposeExternal> = ArrayList()
                        if (allPurposesMiab != null) {
                            for (i in allPurposesMiab.indices) if (mVendor!!.externalpurpose.contains(
                                    allPurposesMiab[i].id
                                )
                            ) purposesList.add(
                                allPurposesMiab[i]
                            )
                        }
                        purposesList
                    } else {
                        val allPurposesFake =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.mExternalPurposes
                        val purposesList: MutableList<PurposeExternal> = ArrayList()
                        if (allPurposesFake != null) {
                            for (i in allPurposesFake.indices) if (mVendorFake!!.externalpurpose.contains(
                                    allPurposesFake[i].id
                                )
                            ) purposesList.add(
                                allPurposesFake[i]
                            )
                        }
                        purposesList
                    }
            } catch (e: Exception) {
            }
            return purposes
        }

    /**
     * Unlike the purpose getters, this one dereferences a null feature catalogue with !!. The
     * resulting exception is swallowed, so the getter returns null rather than an empty list.
     */
    private val vendorFeatures: List<Feature>?
        get() {
            var features: List<Feature>? = null
            try {
                features =
                    if (mVendor != null) {
                        val allFeaturesMiab =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.getMAllFeatures()
                        val purposesList: MutableList<Feature> = ArrayList()
                        for (i in allFeaturesMiab!!.indices) if (mVendor!!.featureIds.contains(
                                allFeaturesMiab[i].id
                            )
                        ) purposesList.add(
                            allFeaturesMiab[i]
                        )
                        purposesList
                    } else {
                        val allFeaturesMiab =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.getMAllFeatures()
                        val purposesList: MutableList<Feature> = ArrayList()
                        for (i in allFeaturesMiab!!.indices) if (mVendorFake!!.featureIds.contains(
                                allFeaturesMiab[i].id
                            )
                        ) purposesList.add(
                            allFeaturesMiab[i]
                        )
                        purposesList
                    }
            } catch (e: Exception) {
            }
            return features
        }

    /**
     * Follows the same pattern as vendorFeatures, over mSpecialFeatures and featureSpecialIds, and
     * also returns null when the catalogue is missing.
     */
    private val vendorSPFeatures: List<SpecialFeature>?
        get() {
            var features: List<SpecialFeature>? = null
            try {
                features =
                    if (mVendor != null) {
                        val allFeaturesMiab =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.mSpecialFeatures
                        val purposesList: MutableList<SpecialFeature> = ArrayList()
                        for (i in allFeaturesMiab!!.indices) if (mVendor!!.featureSpecialIds.contains(
                                allFeaturesMiab[i].id
                            )
                        ) purposesList.add(
                            allFeaturesMiab[i]
                        )
                        purposesList
                    } else {
                        val allFeaturesMiab =
                            CacheManager.getInstance(this@VendorsDetailActivity)?.mSpecialFeatures
                        val purposesList: MutableList<SpecialFeature> = ArrayList()
                        for (i in allFeaturesMiab!!.indices) if (mVendorFake!!.featureSpecialIds.contains(
                                allFeaturesMiab[i].id
                            )
                        ) purposesList.add(
                            allFeaturesMiab[i]
                        )
                        purposesList
                    }
            } catch (e: Exception) {
            }
            return features
        }

    /**
     * Each read builds a new listener. The normal and special purpose adapters both receive it,
     * and on a tap it opens an InfoDialog with the purpose's name and description.
     */
    private val purposeClick: AdapterClickListener
        get() = object : AdapterClickListener {
            override fun onClick(item: Any?) {
                val purpose = item as Purpose?
                var infoDialog: InfoDialog? = null
                val name = purpose?.name
                // A null item, or a purpose without a name, shows nothing, because infoDialog
                // stays null.
                if (purpose != null && name != null) {
                    infoDialog = InfoDialog(
                        this@VendorsDetailActivity, name,
                        purpose.description
                    )
                }
                infoDialog?.show()
            }
        }

    /**
     * Behaves like purposeClick, but for the PurposeExternal items of the external purpose list.
     */
    private val purposeClickExternal: AdapterClickListener
        get() = object : AdapterClickListener {
            override fun onClick(item: Any?) {
                val purpose = item as PurposeExternal?
                var infoDialog: InfoDialog? = null
                val name = purpose?.name
                if (purpose != null && name != null) {
                    infoDialog = InfoDialog(
                        this@VendorsDetailActivity, name,
                        purpose.description
                    )
                }
                infoDialog?.show()
            }
        }

    // True when no vendor could be resolved from the intent
    private val extras: Boolean
        get() {
            val extras = intent.extras
            if (extras == null) {
                finish()
                return true
            }
            // The -1 default is also what getInt returns when the key is absent, so a missing id
            // and an explicit -1 are treated alike.
            val id = extras.getInt("vendor_detail_id_extra", -1)
            return if (id == -1) {
                finish()
                true
            } else {
                // initVendor returns false once a vendor is found, so this getter reports true
                // only when the lookup fails.
                initVendor(id)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vendor_detail)
        // The lookup must run before any setup call, because the setup methods dereference
        // mVendorFake with !! whenever mVendor is null.
        if (extras) {
            finish()
            return
        }

        // setupTitlesPage must run before setupGoogleAdTechnology, which decides whether its link
        // is shown from the title text set there.
        setupTitlesList()
        setupTitlesPage()
        setupPurposeList()
        setupSPPurposeList()
        setupFakePurposeList()
        setupFeatureList()
        setupSPFeatureList()
        setupPolicy()

        //google AD Technology
        setupGoogleAdTechnology()
    }

    private fun setupTitlesPage() {
        val title = findViewById<TextView>(R.id.vendor_detail_title)
        // The page title comes from whichever vendor initVendor resolved.
        if (mVendor != null) title.text = mVendor!!.name else title.text =
            mVendorFake!!.name
    }

    private fun setupTitlesList() {
        val purposeTitle = findViewById<TextView>(R.id.vendor_detail_purposes_title)
        // Section headings come from config keys looked up through GlobalUtils rather than from
        // the layout.
        purposeTitle.text =
            GlobalUtils.getConfigIfAvailable(this, "VendorDetailPurposes")
        val featureTitle = findViewById<TextView>(R.id.vendor_detail_features_title)
        featureTitle.text =
            GlobalUtils.getConfigIfAvailable(this, "VendorDetailFeatures")
        val pspTitle =
            findViewById<TextView>(R.id.vendor_detail_purposes_sp_title)
        pspTitle.text =
            GlobalUtils.getConfigIfAvailable(this, "VendorDetailSPPurposes")
        val fspTitle = findViewById<TextView>(R.id.vendor_detail_sp_features_title)
        fspTitle.text =
            GlobalUtils.getConfigIfAvailable(this, "VendorDetailSPFeatures")
    }

    private fun setupFeatureList() {
        val featureList = findViewById<RecyclerView>(R.id.vendor_detail_features)
        featureList.layoutManager = LinearLayoutManager(this)
        // vendorFeatures may be null here if the feature catalogue or the vendor lookup failed;
        // the adapter receives that null together with emptyFieldsText.
        featureList.adapter = DetailFeatureAdapter(
            emptyFieldsText,
            vendorFeatures
        )
    }

    private fun setupSPFeatureList() {
        val featureList = findViewById<RecyclerView>(R.id.vendor_detail_sp_features)
        featureList.layoutManager = LinearLayoutManager(this)
        featureList.adapter = DetailFeatureSpAdapter(
            emptyFieldsText, vendorSPFeatures
        )
    }

    private fun setupPurposeList() {
        val purposeList = findViewById<RecyclerView>(R.id.vendor_detail_purposes)
        purposeList.layoutManager = LinearLayoutManager(this)
        // purposeClick opens the description dialog for a tapped purpose; the special purpose list
        // below uses the same listener.
        purposeList.adapter = DetailPurposeAdapter(
            acceptedText, deniedText, emptyFieldsText,
            vendorPurposes, purposeClick
        )
    }

    private fun setupSPPurposeList() {
        val purposeList = findViewById<RecyclerView>(R.id.vendor_detail_purposes_sp)
        purposeList.layoutManager = LinearLayoutManager(this)
        purposeList.adapter = DetailPurposeSpAdapter(
            acceptedText, deniedText, emptyFieldsText,
            vendorSPPurposes, purposeClick
        )
        // The elvis operator binds tighter than ==, so a null or empty special purpose list hides
        // this RecyclerView. Reading vendorSPPurposes again filters the catalogue a second time.
        if (vendorSPPurposes?.size ?: 0 == 0) {
            purposeList.visibility = View.GONE
        }
    }

    private fun setupFakePurposeList() {
        val purposeList = findViewById<RecyclerView>(R.id.vendor_detail_purposes_fake)
        // This divider's visibility depends on both the external and the special purpose lists, as
        // decided below.
        val themeDivider = findViewById<View>(R.id.row_vendor_detail_divider)
        purposeList.layoutManager = LinearLayoutManager(this)
        purposeList.adapter = DetailPurposeFakeAdapter(
            acceptedText, deniedText, emptyFieldsText,
            vendorFakePurposes, purposeClickExternal
        )
        // With no external purposes but some special purposes, both the external list and the
        // divider are hidden. With special purposes and some external purposes, the divider is
        // shown. With no special purposes, the divider keeps its layout visibility and the
        // external list stays shown. For example, 0 external and 2 special purposes takes the
        // early return.
        if (vendorFakePurposes?.size ?: 0 == 0) {
            if (vendorSPPurposes?.size ?: 0 != 0) {
                purposeList.visibility = View.GONE
                themeDivider.visibility = View.GONE
                return
            }
        }
        if (vendorSPPurposes?.size ?: 0 != 0) {
            themeDivider.visibility = View.VISIBLE
        }
    }

    private fun setupPolicy() {
        val policyTxt = findViewById<TextView>(R.id.vendor_detail_policy_txt)
        policyTxt.text =
            GlobalUtils.getConfigIfAvailable(this, "VendorDetailPolicy")
        // The click target is the same view whose text was just set. The vendor's policyUrl is
        // read when the view is tapped, not when the listener is attached.
        findViewById<View>(R.id.vendor_detail_policy_txt)
            .setOnClickListener {
                var browserIntent: Intent? = null
                // Builds an ACTION_VIEW intent from the resolved vendor's policyUrl, so the system
                // chooses an app that can open that URI.
                browserIntent = if (mVendor != null) Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        mVendor!!.policyUrl
                    )
                ) else Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        mVendorFake!!.policyUrl
                    )
                )
                startActivity(browserIntent)
            }
    }

    private fun setupGoogleAdTechnology() {
        // This reads the vendor title view that setupTitlesPage filled with the vendor name.
        val isAdvertisingTechnologyProvidersText =
            findViewById<TextView>(R.id.vendor_detail_title)
        val googleAdTechnology =
            findViewById<TextView>(R.id.vendor_advertising_technology_providers)
        // Only a vendor whose displayed name is exactly this string gets the extra link; for every
        // other vendor the link view keeps its layout visibility and has no click listener.
        if (isAdvertisingTechnologyProvidersText.text.equals("Google Advertising Products")) {
            googleAdTechnology.visibility = View.VISIBLE
            googleAdTechnology.text =
                GlobalUtils.getConfigIfAvailable(this, "VendorListGoogleAdsShow")
            findViewById<View>(
                R.id.vendor_advertising_technology_providers
            ).setOnClickListener {
                // Opens VendorsGoogleActivity with an explicit intent that carries no extras.
                startActivity(
                    Intent(
                        this@VendorsDetailActivity,
                        VendorsGoogleActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Returns false when a vendor was found and true otherwise, matching the meaning of extras.
     * IAB vendors are searched first, so an id present in both lists resolves to mVendor. Any
     * exception during the lookup finishes the activity and also yields true.
     */
    private fun initVendor(id: Int): Boolean {
        try {
            val miabVendors = CacheManager.getInstance(this)?.mIABVendors
            if (miabVendors != null) for (i in miabVendors.indices) if (miabVendors[i]
                    .id == id
            ) {
                mVendor = miabVendors[i]
                return false
            }
            val allVendors =
                CacheManager.getInstance(this)?.mFakeVendors
            if (allVendors != null) for (i in allVendors.indices) {
                if (allVendors[i]
                        .id == id
                ) {
                    mVendorFake = allVendors[i]
                    return false
                }
            }
        } catch (e: Exception) {
            finish()
        }
        return true
    }

    /**
     * Runs while the activity object is constructed, before onCreate, so the three labels are
     * fixed for the activity's lifetime.
     */
    init {
        emptyFieldsText = GlobalUtils.getConfigIfAvailable(this, "VendorEmptyFields")
        deniedText = GlobalUtils.getConfigIfAvailable(this, "VendorPurposeDenied")
        acceptedText = GlobalUtils.getConfigIfAvailable(this, "VendorPurposeAccepted")
    }
}
