/*
 * Builds and runs a consent dialog view. It inflates a fixed layout, looks up its title, WebView,
 * three action buttons, four link views and four labelled list sections, and forwards taps to an
 * OnConsentToolClickListener supplied by the host. The host passes in text, colors and sizes
 * through the setters, list contents through setDataPurposes (read from CacheManager), section
 * order through setData (from Stacks) and button order, margins and opacity through fixButtons.
 * HTML given to setContent appears only after notifyChanges merges it into a raw template and
 * loads it into the WebView. Links tapped in that page open the browser, open a settings activity,
 * or are passed back to the listener.
 */
package com.lanrovo.cmp.ui.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.HomeIABPurposesAdapter
import com.lanrovo.cmp.adapters.HomeMNGPurposesAdapter
import com.lanrovo.cmp.adapters.HomeSpecialFeaturesAdapter
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.ui.activities.FeaturesActivity
import com.lanrovo.cmp.ui.activities.ManagePersonalDataActivity
import com.lanrovo.cmp.ui.activities.SPPurposesActivity
import com.lanrovo.cmp.ui.activities.VendorsActivity
import com.lanrovo.cmp.ui.activities.VendorsGoogleActivity
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.helper.models.Purpose
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature
import com.lanrovo.helper.models.Stacks
import com.lanrovo.cmp.models.Vendor
import java.io.IOException

/**
 * Both constructors take an AttributeSet, which layout inflation supplies, and both run the same
 * init sequence.
 */
class CMPLayout : FrameLayout {


    /**
     * HTML stored by setContent. It reaches the screen only when notifyChanges substitutes it into
     * mBaseContent.
     */
    private var mDescriptionHtml: String? = null
    /**
     * Raw template read once in initBase. It stays null if reading fails, and notifyChanges then
     * returns without loading anything.
     */
    private var mBaseContent: String? = null

    private var mWebView: WebView? = null

    private var mAcceptButton: Button? = null
    private var mSaveAndExitButton: Button? = null
    private var mRefuseButton: Button? = null

    private var mCloseButton: ImageView? = null

    private var mTextViewShowVendors: TextView? = null
    private var mTextViewShowFeatures: TextView? = null
    /**
     * Unlike the other link views this one is public, and initListener attaches no click handler
     * to it.
     */
    var mTextViewManageStoredData: TextView? = null
    private var mTextViewShowSPPurposes: TextView? = null

    private var mTitle: TextView? = null

    /**
     * Set through setClickListener. Every handler checks it for null, so taps made before a
     * listener is set do nothing.
     */
    private var mListener: OnConsentToolClickListener? = null
    private var mLinearLayoutContainer: LinearLayout? = null
    /**
     * Container that fixButtons clears and refills with the three action buttons in the order the
     * cache gives.
     */
    private var mLayButton: LinearLayout? = null
    /**
     * Container that initListPos clears and refills with the claimed sections, each as a label
     * followed by its list.
     */
    private var mLayList: LinearLayout? = null
    private var mLinearLayout: LinearLayout? = null


    private var mRecyclerViewExPurposes: RecyclerView? = null
    private var mRecyclerViewPurposes: RecyclerView? = null
    private var mRecyclerViewMNGPurposes: RecyclerView? = null
    private var mRecyclerViewFeatures: RecyclerView? = null


    private var mLabelPurposes: TextView? = null
    private var mLabelExFact: TextView? = null
    private var mLabelMNGPurposes: TextView? = null
    private var mLabelExPurposes: TextView? = null


    private var mHomePurposesAdapter: HomeIABPurposesAdapter? = null
    private var mHomeSpecialFeaturesAdapter: HomeSpecialFeaturesAdapter? = null
    private var mHomeMNGPurposesAdapter: HomeMNGPurposesAdapter? = null
    /**
     * Uses the MNG adapter type, but is fed the tail of the same external purpose list that
     * getListExternalPurposes slices.
     */
    private var mHomeExternalPurposesAdapter: HomeMNGPurposesAdapter? = null

    // Layout purpose order Pos
    private var mPurposePos = -1
    /**
     * Each position field stays -1 until a stack claims its section. It then holds 0, 2, 4 or 6,
     * which is twice the stack index and the child index of the section's label in mLayList, with
     * the list at the next index. hideAllLabelList does not reset these fields.
     */
    private var mFeaturePos = -1
    private var mExPurposesPos = -1
    private var mMNGPurposesPos = -1


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Order matters: the layout must be inflated before any findViewById, and initView must fill
     * the fields before initListener and the setters dereference them with !!.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.layout_cmp, this)
        initBase(context)
        initView()
        initListener()
        initWebView()
        GlobalUtils.printLog("Setup Layout Done!")
    }


    private fun initBase(context: Context) {
        // An IOException leaves mBaseContent null instead of failing construction.
        try {
            mBaseContent = GlobalUtils.getRawString(context, R.raw.sp_base_html)
        } catch (e: IOException) {
            GlobalUtils.printLog("init Base$e")
        }

    }


    private fun initView() {
        mTitle = findViewById(R.id.dialog_consent_title)

        mLinearLayout = findViewById(R.id.ll_container)
        mCloseButton = findViewById(R.id.dialog_consent_close_button)

        mLayButton = findViewById(R.id.layButton)
        mLayList = findViewById(R.id.layList)

        mAcceptButton = findViewById(R.id.btn_accept_all)
        mSaveAndExitButton = findViewById(R.id.btn_save_and_exit)
        mRefuseButton = findViewById(R.id.btn_refuse_all)

        mTextViewShowVendors = findViewById(R.id.settings_show_vendor_list)
        mTextViewShowFeatures = findViewById(R.id.settings_show_features_list)
        mTextViewManageStoredData = findViewById(R.id.settings_manage_stored_data)
        mTextViewShowSPPurposes = findViewById(R.id.settings_show_sp_purposes_list)

        mLinearLayoutContainer = findViewById(R.id.dialog_content_container)

        // Each list gets a vertical LinearLayoutManager here, and setDataPurposes supplies its
        // adapter later. The ?.apply leaves the field null if the id is not in the layout.
        mRecyclerViewExPurposes = findViewById<RecyclerView>(R.id.list_ex_purposes)?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        mRecyclerViewPurposes = findViewById<RecyclerView>(R.id.list_purposes)?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        mRecyclerViewFeatures = findViewById<RecyclerView>(R.id.list_ex_fact)?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        mRecyclerViewMNGPurposes = findViewById<RecyclerView>(R.id.list_mng_purposes)?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        mLabelExPurposes = findViewById(R.id.label_ex_purposes)
        mLabelPurposes = findViewById(R.id.label_purposes)

        mLabelExFact = findViewById(R.id.label_ex_fact)

        mLabelMNGPurposes = findViewById(R.id.label_mng_purposes)
    }

    /**
     * Each button or link maps to exactly one listener callback. The clicked view argument is not
     * used.
     */
    private fun initListener() {
        mAcceptButton!!.setOnClickListener { v ->
            if (mListener != null) {
                mListener!!.onAcceptClicked()
            }
        }
        mSaveAndExitButton!!.setOnClickListener { v ->
            if (mListener != null) {
                mListener!!.onSaveAndExitClicked()
            }
        }
        mRefuseButton!!.setOnClickListener { v ->
            if (mListener != null) {
                mListener!!.onRefuseClicked()
            }
        }
        mTextViewShowVendors!!.setOnClickListener { v ->
            if (mListener != null) {
                mListener!!.onVendorListRequested()
            }
        }
        mTextViewShowFeatures!!.setOnClickListener { v ->
            if (mListener != null) {
                mListener!!.onFeaturesListRequested()
            }
        }
        mTextViewShowSPPurposes!!.setOnClickListener { v ->
            if (mListener != null) {
                mListener!!.onSPPurposesListRequested()
            }
        }
    }


    private fun initWebView() {
        // The WebView comes from the inflated layout, so init must inflate before this lookup.
        mWebView = findViewById(R.id.dialog_consent_content)
        val settings = mWebView?.settings

        // JavaScript is enabled for the HTML template that notifyChanges loads.
        settings!!.javaScriptEnabled = true

        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs on every finished page load, including each reload triggered by
                // notifyChanges.
                mLinearLayoutContainer!!.visibility = VISIBLE

            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("http://") or url.contains("https://")) {
                    // Uses the WebView's context to start the external viewer. Intent.ACTION_VIEW
                    // lets the system pick the handling app.
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else if (url.contains("bluestack://")) {
                    moveToActivity(url, view)
                } else {
                    if (mListener != null) {
                        mListener!!.onPrivacyRequested(url)
                    }
                }
                return true
            }
        }
    }

    /**
     * The when compares the whole URL exactly. An unmatched custom-scheme URL, such as one with a
     * query string appended, falls back to VendorsActivity, the default assigned before the when.
     */
    private fun moveToActivity(url: String, view: WebView) {
        var activityClass: Class<*> = VendorsActivity::class.java
        when (url) {
            "bluestack://specialPurposes" -> activityClass = SPPurposesActivity::class.java
            "bluestack://vendors" -> activityClass = VendorsActivity::class.java
            "bluestack://features" -> activityClass = FeaturesActivity::class.java
            "bluestack://managementStoredData" -> activityClass = ManagePersonalDataActivity::class.java
            "bluestack://vendorsGoogle" -> activityClass = VendorsGoogleActivity::class.java
        }
        val intent = Intent(view.context, activityClass)
        view.context.startActivity(intent)
    }


    /**
     * Re-read from the CacheManager singleton on every access. A null instance or null list makes
     * !! throw, and the catch turns that into an empty list, so callers never get null. The next
     * three getters follow the same pattern.
     */
    private val mIabPurposes: ArrayList<Purpose>
        get() {
            return try {
                CacheManager.getInstance(context)?.mIABPurposes!!
            } catch (e: Exception) {
                arrayListOf()
            }
        }

    private val mExternalPurposes: List<PurposeExternal>
        get() {
            return try {
                CacheManager.getInstance(context)?.mExternalPurposes!!
            } catch (e: Exception) {
                arrayListOf()
            }
        }

    private val mSpecialFeatures: List<SpecialFeature>
        get() {
            return try {
                CacheManager.getInstance(context)?.mSpecialFeatures!!
            } catch (e: Exception) {
                arrayListOf()
            }
        }

    private val mIABVendors: List<Vendor>
        get() {
            return try {
                CacheManager.getInstance(context)?.mIABVendors!!
            } catch (e: Exception) {
                arrayListOf()
            }
        }


    /**
     * Builds all four adapters from cached data and attaches them. initView must already have
     * found the lists, because each one is dereferenced with !!.
     */
    fun setDataPurposes(textColor: String, backgroundColor: String, dpWidth: Float) {
        var hideLI = 0
        // hideLI stays 0 when the cache has no value. The cache is queried twice, once to test for
        // null and once to read.
        if (CacheManager.getInstance(context)?.getHideLI() != null) {
            hideLI = CacheManager.getInstance(context)?.getHideLI()!!
        }
        mHomePurposesAdapter = HomeIABPurposesAdapter(
            mIabPurposes,
            mIABVendors,
            textColor,
            backgroundColor,
            GlobalUtils.getConfigIfAvailable(context, "LegitimateUses"),
            dpWidth,
            hideLI
        )
        mRecyclerViewPurposes!!.adapter = mHomePurposesAdapter

        mHomeSpecialFeaturesAdapter =
            HomeSpecialFeaturesAdapter(mSpecialFeatures, textColor, backgroundColor, dpWidth)
        mRecyclerViewFeatures!!.adapter = mHomeSpecialFeaturesAdapter

        mHomeMNGPurposesAdapter =
            HomeMNGPurposesAdapter(getListMNG(), textColor, backgroundColor, dpWidth)
        mRecyclerViewMNGPurposes!!.adapter = mHomeMNGPurposesAdapter

        mHomeExternalPurposesAdapter =
            HomeMNGPurposesAdapter(getListExternalPurposes(), textColor, backgroundColor, dpWidth)
        mRecyclerViewExPurposes!!.adapter = mHomeExternalPurposesAdapter
    }

    /**
     * Takes the first two external purposes for the MNG section. For example, five entries give
     * indices 0 and 1, while a single entry gives an empty list because the size must exceed 1.
     */
    private fun getListMNG(): List<PurposeExternal> {
        val list = ArrayList<PurposeExternal>()
        if (mExternalPurposes.size > 1) {
            for (i in 0..1) {
                list.add(mExternalPurposes[i])
            }
        }
        return list
    }

    /**
     * Takes every entry after index 1. For example, five entries give indices 2, 3 and 4, and two
     * or fewer give an empty list. With three or more entries, each entry ends up in exactly one
     * of the two sections.
     */
    private fun getListExternalPurposes(): List<PurposeExternal> {
        val list = ArrayList<PurposeExternal>()
        if (mExternalPurposes.size > 2) {
            for (i in 2 until mExternalPurposes.size) list.add(
                mExternalPurposes[i]
            )
        }
        return list
    }

    fun setClickListener(listener: OnConsentToolClickListener?) {
        mListener = listener
    }


    /**
     * Below 400 dp of width the title uses 18 sp, otherwise 22 sp. The TextView textSize setter
     * takes scaled-pixel units.
     */
    fun setTitle(t: String?, dpWidth: Float) {
        mTitle?.text = t

        if (dpWidth < 400) {
            mTitle?.textSize = 18f
        } else {
            mTitle?.textSize = 22f
        }

    }

    /**
     * Hides all four sections first, then shows and orders only those that the stacks claim.
     */
    fun setData(exPurposes: List<Stacks>) {

        hideAllLabelList()
        activeLabelList(exPurposes)
    }

    /**
     * Only the first four stacks are examined, so a fifth or later stack is ignored. Each section
     * type searches the stacks from last to first, and the last matching stack wins. For example,
     * with three stacks where stacks 0 and 1 both have purposeIds, isActivePurpose(a, b, c) finds
     * c empty, falls back to (a, b) and matches b, so mPurposePos becomes 2 and the label shows
     * b's name. With a single stack initListPos is not called, so mLayList keeps its current
     * children.
     */
    private fun activeLabelList(exPurposes: List<Stacks>) {
        if (exPurposes.size > 3) {
            isActivePurpose(exPurposes[0], exPurposes[1], exPurposes[2], exPurposes[3])
            isActiveFeatureSp(exPurposes[0], exPurposes[1], exPurposes[2], exPurposes[3])
            isActiveExternalPurposes(exPurposes[0], exPurposes[1], exPurposes[2], exPurposes[3])
            isActiveMNGPurposes(exPurposes[0], exPurposes[1], exPurposes[2], exPurposes[3])
            initListPos(4)
        } else if (exPurposes.size > 2) {
            isActivePurpose(exPurposes[0], exPurposes[1], exPurposes[2])
            isActiveFeatureSp(exPurposes[0], exPurposes[1], exPurposes[2])
            isActiveExternalPurposes(exPurposes[0], exPurposes[1], exPurposes[2])
            isActiveMNGPurposes(exPurposes[0], exPurposes[1], exPurposes[2])
            initListPos(3)
        } else if (exPurposes.size > 1) {
            isActivePurpose(exPurposes[0], exPurposes[1])
            isActiveFeatureSp(exPurposes[0], exPurposes[1])
            isActiveExternalPurposes(exPurposes[0], exPurposes[1])
            isActiveMNGPurposes(exPurposes[0], exPurposes[1])
            initListPos(2)
        } else if (exPurposes.size > 0) {
            isActivePurpose(exPurposes[0])
            isActiveFeatureSp(exPurposes[0])
            isActiveExternalPurposes(exPurposes[0])
            isActiveMNGPurposes(exPurposes[0])
        }
    }

    /**
     * removeAllViews detaches the section views first, because addView throws if a view already
     * has a parent. Slots are filled in ascending order. addView at an index beyond the child
     * count throws, and the empty catch then skips the remaining slots. For example, if no section
     * claims slot 0, the add at index 2 fails on an empty container and no section is placed.
     */
    private fun initListPos(size: Int) {
        try {
            mLayList?.removeAllViews()

            setLayoutInPos(0)
            setLayoutInPos(2)
            if (size > 2) {
                setLayoutInPos(4)
            }
            if (size > 3) {
                setLayoutInPos(6)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * If two sections share a position, only the first one in this chain is placed: purposes, MNG,
     * external, then features. Each placement adds two children, which is why positions step by 2.
     */
    private fun setLayoutInPos(pos: Int) {
        if (mPurposePos == pos) {
            mLayList?.addView(mLabelPurposes, pos)
            mLayList?.addView(mRecyclerViewPurposes, pos + 1)

        } else if (mMNGPurposesPos == pos) {
            mLayList?.addView(mLabelMNGPurposes, pos)
            mLayList?.addView(mRecyclerViewMNGPurposes, pos + 1)

        } else if (mExPurposesPos == pos) {
            mLayList?.addView(mLabelExPurposes, pos)
            mLayList?.addView(mRecyclerViewExPurposes, pos + 1)

        } else if (mFeaturePos == pos) {
            mLayList?.addView(mLabelExFact, pos)
            mLayList?.addView(mRecyclerViewFeatures, pos + 1)
        }
    }

    /**
     * Views hidden here stay in mLayList. activeLabelList turns back on only the sections that a
     * stack claims.
     */
    private fun hideAllLabelList() {
        mLabelPurposes?.visibility = GONE
        mLabelMNGPurposes?.visibility = GONE
        mLabelExFact?.visibility = GONE
        mLabelExPurposes?.visibility = GONE
        mRecyclerViewPurposes?.visibility = GONE
        mRecyclerViewMNGPurposes?.visibility = GONE
        mRecyclerViewFeatures?.visibility = GONE
        mRecyclerViewExPurposes?.visibility = GONE
    }

    /**
     * Claims the purposes section for the fourth stack if it has purposeIds, otherwise falls
     * through to the three-stack overload. The overloads share this pattern and differ only in the
     * position they set: 6, 4, 2 and 0.
     */
    private fun isActivePurpose(
        first: Stacks,
        second: Stacks,
        third: Stacks,
        fourth: Stacks
    ) {
        if (fourth.purposeIds.size != 0) {
            mPurposePos = 6
            mLabelPurposes?.text = fourth.name
            mLabelPurposes?.visibility = VISIBLE
            mRecyclerViewPurposes?.visibility = VISIBLE
        } else {
            isActivePurpose(first, second, third)
        }
    }

    private fun isActivePurpose(
        first: Stacks,
        second: Stacks,
        third: Stacks
    ) {
        if (third.purposeIds.size != 0) {
            mPurposePos = 4
            mLabelPurposes?.text = third.name
            mLabelPurposes?.visibility = VISIBLE
            mRecyclerViewPurposes?.visibility = VISIBLE
        } else {
            isActivePurpose(first, second)
        }
    }

    private fun isActivePurpose(
        first: Stacks,
        second: Stacks
    ) {
        if (second.purposeIds.size != 0) {
            mPurposePos = 2
            mLabelPurposes?.text = second.name
            mLabelPurposes?.visibility = VISIBLE
            mRecyclerViewPurposes?.visibility = VISIBLE
        } else {
            isActivePurpose(first)
        }
    }

    /**
     * End of the chain. If the first stack has no purposeIds either, the section stays hidden and
     * mPurposePos keeps whatever value it held before.
     */
    private fun isActivePurpose(first: Stacks) {
        if (first.purposeIds.size != 0) {
            mPurposePos = 0
            mLabelPurposes?.text = first.name
            mLabelPurposes?.visibility = VISIBLE
            mRecyclerViewPurposes?.visibility = VISIBLE
        }
    }


    /**
     * Uses the same backward search as isActivePurpose, keyed on featureSpIds, to place the
     * special features section.
     */
    private fun isActiveFeatureSp(
        first: Stacks,
        second: Stacks,
        third: Stacks,
        fourth: Stacks
    ) {
        if (fourth.featureSpIds.size != 0) {
            mFeaturePos = 6
            mLabelExFact?.text = fourth.name
            mLabelExFact?.visibility = VISIBLE
            mRecyclerViewFeatures?.visibility = VISIBLE
        } else {
            isActiveFeatureSp(first, second, third)
        }
    }

    private fun isActiveFeatureSp(
        first: Stacks,
        second: Stacks,
        third: Stacks
    ) {
        if (third.featureSpIds.size != 0) {
            mFeaturePos = 4
            mLabelExFact?.text = third.name
            mLabelExFact?.visibility = VISIBLE
            mRecyclerViewFeatures?.visibility = VISIBLE
        } else {
            isActiveFeatureSp(first, second)
        }
    }

    private fun isActiveFeatureSp(
        first: Stacks,
        second: Stacks
    ) {
        if (second.featureSpIds.size != 0) {
            mFeaturePos = 2
            mLabelExFact?.text = second.name
            mLabelExFact?.visibility = VISIBLE
            mRecyclerViewFeatures?.visibility = VISIBLE
        } else {
            isActiveFeatureSp(first)
        }
    }

    private fun isActiveFeatureSp(
        first: Stacks
    ) {
        if (first.featureSpIds.size != 0) {
            mFeaturePos = 0
            mLabelExFact?.text = first.name
            mLabelExFact?.visibility = VISIBLE
            mRecyclerViewFeatures?.visibility = VISIBLE
        }
    }


    private fun isActiveExternalPurposes(
        first: Stacks,
        second: Stacks,
        third: Stacks,
        fourth: Stacks
    ) {
        // The external section needs a non-empty externalPurposesIds whose first entry is not 1. A
        // first entry of 1 selects the MNG section instead, so one stack never claims both. The
        // cast throws ClassCastException if that entry is not an Int.
        if (fourth.externalPurposesIds.size != 0 && fourth.externalPurposesIds[0] as Int != 1) {
            mExPurposesPos = 6
            mLabelExPurposes?.text = fourth.name
            mLabelExPurposes?.visibility = VISIBLE
            mRecyclerViewExPurposes?.visibility = VISIBLE
        } else {
            isActiveExternalPurposes(first, second, third)
        }
    }

    private fun isActiveExternalPurposes(
        first: Stacks,
        second: Stacks,
        third: Stacks
    ) {
        if (third.externalPurposesIds.size != 0 && third.externalPurposesIds[0] as Int != 1) {
            mExPurposesPos = 4
            mLabelExPurposes?.text = third.name
            mLabelExPurposes?.visibility = VISIBLE
            mRecyclerViewExPurposes?.visibility = VISIBLE
        } else {
            isActiveExternalPurposes(first, second)
        }
    }

    private fun isActiveExternalPurposes(
        first: Stacks,
        second: Stacks
    ) {
        if (second.externalPurposesIds.size != 0 && second.externalPurposesIds[0] as Int != 1) {
            mExPurposesPos = 2
            mLabelExPurposes?.text = second.name
            mLabelExPurposes?.visibility = VISIBLE
            mRecyclerViewExPurposes?.visibility = VISIBLE
        } else {
            isActiveExternalPurposes(first)
        }
    }

    private fun isActiveExternalPurposes(
        first: Stacks
    ) {
        if (first.externalPurposesIds.size != 0 && first.externalPurposesIds[0] as Int != 1) {
            mExPurposesPos = 0
            mLabelExPurposes?.text = first.name
            mLabelExPurposes?.visibility = VISIBLE
            mRecyclerViewExPurposes?.visibility = VISIBLE
        }
    }


    private fun isActiveMNGPurposes(
        first: Stacks,
        second: Stacks,
        third: Stacks,
        fourth: Stacks
    ) {
        // Mirror image of the external test: the first external id must equal 1. For example, ids
        // [1, 3] claim the MNG section and ids [3] claim the external section.
        if (fourth.externalPurposesIds.size != 0 && fourth.externalPurposesIds[0] as Int == 1) {
            mMNGPurposesPos = 6
            mLabelMNGPurposes?.text = fourth.name
            mLabelMNGPurposes?.visibility = VISIBLE
            mRecyclerViewMNGPurposes?.visibility = VISIBLE
        } else {
            isActiveMNGPurposes(first, second, third)
        }
    }

    private fun isActiveMNGPurposes(
        first: Stacks,
        second: Stacks,
        third: Stacks
    ) {
        if (third.externalPurposesIds.size != 0 && third.externalPurposesIds[0] as Int == 1) {
            mMNGPurposesPos = 4
            mLabelMNGPurposes?.text = third.name
            mLabelMNGPurposes?.visibility = VISIBLE
            mRecyclerViewMNGPurposes?.visibility = VISIBLE
        } else {
            isActiveMNGPurposes(first, second)
        }
    }

    private fun isActiveMNGPurposes(
        first: Stacks,
        second: Stacks
    ) {
        if (second.externalPurposesIds.size != 0 && second.externalPurposesIds[0] as Int == 1) {
            mMNGPurposesPos = 2
            mLabelMNGPurposes?.text = second.name
            mLabelMNGPurposes?.visibility = VISIBLE
            mRecyclerViewMNGPurposes?.visibility = VISIBLE
        } else {
            isActiveMNGPurposes(first)
        }
    }

    private fun isActiveMNGPurposes(
        first: Stacks
    ) {
        if (first.externalPurposesIds.size != 0 && first.externalPurposesIds[0] as Int == 1) {
            mMNGPurposesPos = 0
            mLabelMNGPurposes?.text = first.name
            mLabelMNGPurposes?.visibility = VISIBLE
            mRecyclerViewMNGPurposes?.visibility = VISIBLE
        }
    }


    /**
     * Only stores the HTML. Call notifyChanges afterwards to render it.
     */
    fun setContent(htmlContent: String?) {
        mDescriptionHtml = htmlContent
    }

    /**
     * The setters below dereference views with !!, so they must run after construction has
     * finished.
     */
    fun setAcceptText(accept: String?) {
        mAcceptButton!!.text = accept
    }

    fun setRefuseText(text: String?) {
        mRefuseButton!!.text = text
    }

    fun setSaveAndExitText(savedAndExit: String?) {
        mSaveAndExitButton!!.text = savedAndExit
    }

    /**
     * removeAllViews runs first so the buttons can be re-added without a parent conflict. Order,
     * then margins, then opacity are applied from the cache.
     */
    fun fixButtons(cacheManager: CacheManager) {
        mLayButton?.removeAllViews()

        initPos(cacheManager)
        initMargin(cacheManager)
        initButtonOpacity(cacheManager)
    }

    private fun initPos(manager: CacheManager) {
        setButtonPos(manager, 0)
        setButtonPos(manager, 1)
        setButtonPos(manager, 2)
    }

    /**
     * The cache ids are 1-based slot numbers. Refuse is checked first, then save-and-exit, and any
     * other slot gets the accept button. For example, refuse id 3 and settings id 1 place
     * save-and-exit, accept and refuse at indices 0, 1 and 2.
     */
    private fun setButtonPos(manager: CacheManager, i: Int) {
        if ((manager.getRefuseButtonId().toInt() - 1) == i) {
            mLayButton?.addView(mRefuseButton, i)
        } else if ((manager.getSettingsButtonId().toInt() - 1) == i) {
            mLayButton?.addView(mSaveAndExitButton, i)
        } else {
            mLayButton?.addView(mAcceptButton, i)
        }
    }

    /**
     * Any failure while reading or converting a cached value replaces all three margins with
     * fallbacks: 10 dp top and bottom for refuse and accept, 0 for save-and-exit. This overrides
     * margins already applied earlier in the try.
     */
    private fun initMargin(manager: CacheManager) {
        try {
            mAcceptButton?.apply {
                setMargins(this, manager.getAcceptButtonTop().toInt(), manager.getAcceptButtonBottom().toInt())
            }
            mSaveAndExitButton?.apply {
                setMargins(this, manager.getSettingsButtonTop().toInt(), manager.getSettingsButtonBottom().toInt())
            }
            mRefuseButton?.apply {
                setMargins(this, manager.getRefuseButtonTop().toInt(), manager.getRefuseButtonBottom().toInt())
            }
        } catch (e: Exception) {
            mRefuseButton?.apply {
                setMargins(this, 10, 10)
            }
            mSaveAndExitButton?.apply {
                setMargins(this, 0, 0)
            }
            mAcceptButton?.apply {
                setMargins(this, 10, 10)
            }
        }

    }

    /**
     * Top and bottom are given in dp, and left and right margins are forced to 0. Views whose
     * layout params are not MarginLayoutParams are left unchanged.
     */
    private fun setMargins(view: View, top: Int, bottom: Int) {
        val topPx = convertDpToPixel(top, context).toInt()
        val bottomPx = convertDpToPixel(bottom, context).toInt()
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, topPx, 0, bottomPx)
            view.requestLayout()
        }
    }


    /**
     * Scales by densityDpi over the 160 dpi baseline, DENSITY_DEFAULT. For example, 10 dp at 480
     * dpi gives 10 × 480 / 160 = 30 px, and toInt in the caller truncates any fraction.
     */
    fun convertDpToPixel(dp: Int, context: Context): Float {
        return (dp * (context.resources

            .displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
    }

    /**
     * Alpha values come from the cache, where View alpha expects 0 to 1. A failure on one button
     * skips the buttons after it, in refuse, save, accept order, and they keep their current
     * alpha.
     */
    private fun initButtonOpacity(manager: CacheManager) {
        try {
            mRefuseButton?.apply {
                this.alpha = manager.getRefuseButtonOpacity().toFloat()

            }
            mSaveAndExitButton?.apply {
                this.alpha = manager.getSettingsButtonOpacity().toFloat()

            }
            mAcceptButton?.apply {
                this.alpha = manager.getAcceptButtonOpacity().toFloat()

            }
        } catch (e: Exception) {

        }
    }

    /**
     * Below 400 dp of width the four links shrink to 12 sp. At 400 or wider their current size is
     * kept.
     */
    fun setOtherText(
        vendors: String?, manageStoredData: String?, features: String?, sPPurpose: String?,
        dpWidth: Float
    ) {
        mTextViewShowVendors!!.text = vendors
        mTextViewShowFeatures!!.text = features
        mTextViewManageStoredData!!.text = manageStoredData
        mTextViewShowSPPurposes!!.text = sPPurpose
        if (dpWidth < 400) {
            mTextViewShowVendors!!.textSize = 12f
            mTextViewShowFeatures!!.textSize = 12f
            mTextViewManageStoredData!!.textSize = 12f
            mTextViewShowSPPurposes!!.textSize = 12f
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, and none of
     * these color setters catches it.
     */
    fun setButtonsBackgroundColor(color: String?) {
        mAcceptButton!!.setBackgroundColor(Color.parseColor(color))
        mSaveAndExitButton!!.setBackgroundColor(Color.parseColor(color))
        mRefuseButton!!.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * Sets the text color of the four link views, not a background.
     */
    fun setSecondaryBackgroundColor(color: String?) {

        mTextViewShowVendors!!.setTextColor(Color.parseColor(color))
        mTextViewShowFeatures!!.setTextColor(Color.parseColor(color))
        mTextViewManageStoredData!!.setTextColor(Color.parseColor(color))
        mTextViewShowSPPurposes!!.setTextColor(Color.parseColor(color))
    }

    /**
     * Applies the color to the labels of the three action buttons.
     */
    fun setSecondaryTextColor(color: String?) {
        mAcceptButton!!.setTextColor(Color.parseColor(color))
        mSaveAndExitButton!!.setTextColor(Color.parseColor(color))
        mRefuseButton!!.setTextColor(Color.parseColor(color))
    }

    /**
     * Paints both the outer container and the WebView background with the same color.
     */
    fun setPrimaryBackgroundColor(color: String?) {
        mLinearLayout!!.setBackgroundColor(Color.parseColor(color))
        mWebView!!.setBackgroundColor(Color.parseColor(color))
    }

    fun setPrimaryTextColor(color: String?) {
        mTitle!!.setTextColor(Color.parseColor(color))
    }

    /**
     * An empty path uses the bundled cross icon. Non-numeric sizes fall back to 0 × 0, which
     * setCloseImage replaces with its 120 px default.
     */
    fun setCloseButtonSrcResize(closeImg: String, resizeWidthSt: String, resizeHeightSt: String) {
        if (closeImg.isEmpty()) {
            mCloseButton!!.setImageResource(R.drawable.ic_cross)
        } else {
            try {
                setCloseImage(closeImg, resizeWidthSt.toInt(), resizeHeightSt.toInt())
            } catch (e: Exception) {
                setCloseImage(closeImg, 0, 0)
            }
        }
    }

    fun setCloseImage(closeImg: String, resizeSo: Int, resizeHt: Int) {
        try {
            // The path is relative to the app's assets. A missing file throws IOException, and the
            // catch sets the bundled cross instead.
            val ims = context.assets.open(closeImg)
            val drawable = Drawable.createFromStream(ims, null)
            // Uses 120 × 120 unless both custom sizes are non-zero; LayoutParams values are raw
            // pixels, not dp. For example, (80, 0) still gives 120 × 120.
            var layoutParams = RelativeLayout.LayoutParams(120, 120)
            if (resizeSo != 0 && resizeHt != 0) {
                layoutParams = RelativeLayout.LayoutParams(resizeSo, resizeHt)
            }
            // Replacing the layout params this way requires the close button's parent to be a
            // RelativeLayout.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            mCloseButton!!.layoutParams = layoutParams
            mCloseButton!!.setImageDrawable(drawable)
        } catch (ex: IOException) {
            mCloseButton!!.setImageResource(R.drawable.ic_cross)
        }
    }

    /**
     * Clears the shown flag and marks the tool closed on the ConsentManager singleton before
     * finishing the activity.
     */
    fun setCloseButtonListener(consentToolActivity: CMPActivity) {
        mCloseButton!!.setOnClickListener {
            ConsentManager.sharedInstance.isConsentToolShown = false
            ConsentManager.sharedInstance.setConsentToolClosed(true)
            consentToolActivity.finish()
        }
    }

    /**
     * A request to hide can be overridden: the button stays visible when the cache reports state 3
     * and the manager's isShowCloseBtn returns true.
     */
    fun setCloseButtonVisibility(visible: Boolean) {
        if (visible) {
            mCloseButton?.visibility = VISIBLE
        } else {
            if (CacheManager.getInstance(context)!= null &&
                CacheManager.getInstance(context)!!.getStateCmp() == 3 &&
                ConsentManager.sharedInstance.isShowCloseBtn()){
                mCloseButton?.visibility = VISIBLE
            } else {
                mCloseButton?.visibility = GONE
            }
        }
    }

    /**
     * Values are pixels, applied in setPadding's left, top, right, bottom order. Any string that
     * fails to parse sets the fallback padding: left 0, top 20, right 5, bottom 10.
     */
    fun setCloseButtonPadding(
        top: String,
        bottom: String,
        right: String,
        left: String
    ) {
        try {
            val topPadding = top.toInt()
            val bottomPadding = bottom.toInt()
            val rightPadding = right.toInt()
            val leftPadding = left.toInt()
            mCloseButton!!.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        } catch (e: Exception) {
            mCloseButton!!.setPadding(0, 20, 5, 10)
        }
    }

    /**
     * Depends on mBaseContent from initBase, so it does nothing if the template failed to load.
     * Call it after setContent, since it reads the stored HTML at call time.
     */
    fun notifyChanges() {
        if (mBaseContent == null) {
            return
        }

        val stringBuilder = StringBuilder()

        mDescriptionHtml?.let {
            stringBuilder.append(it)

        }

        var data: String? = null
        mBaseContent?.let {
            // replace swaps every occurrence of the BODY_SECTION token. With no stored HTML the
            // token becomes an empty string.
            data = it.replace("BODY_SECTION", stringBuilder.toString())
        }
        data?.let {
            // Loads with a null base URL and UTF-8 encoding. The finished load triggers
            // onPageFinished, which shows the content container.
            mWebView!!.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)

        }
    }

    /**
     * Callbacks raised by the action buttons, the link views and page links that are neither web
     * URLs nor the custom scheme.
     */
    interface OnConsentToolClickListener {
        fun onRefuseClicked()
        fun onAcceptClicked()
        fun onSaveAndExitClicked()
        fun onPrivacyRequested(url: String?)
        fun onVendorListRequested()
        fun onFeaturesListRequested()
        fun onSPPurposesListRequested()
    }
}
