/*
 * Shows the cached features and the cached special features, each in its own RecyclerView under a
 * label read from the config. onCreate runs three steps in order. It sets the title, reads both
 * lists from CacheManager into fields, and only then builds the adapters from those fields. A list
 * that could not be read stays null, so its RecyclerView gets no adapter and shows no rows.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.FeaturesAdapter
import com.lanrovo.cmp.adapters.FeaturesSpAdapter
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.helper.models.Feature
import com.lanrovo.helper.models.SpecialFeature

class FeaturesActivity : Activity() {

    private var mFeatures: List<Feature>? = null
    private var mSpecialFeatures: ArrayList<SpecialFeature>? = null
    private var mFeaturesAdapter: FeaturesAdapter? = null
    private var mFeaturesAdapterSp: FeaturesSpAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_features)
        setupResources()
        initFeaturesList()
        setupFeaturesAdapter()
    }

    /**
     * The header joins the two config labels with " / ". It reads as the features label followed
     * by the special-features label.
     */
    private fun setupResources() {
        val mLabelFeatures = findViewById<TextView>(R.id.vendors_title)
        mLabelFeatures.text = GlobalUtils.getConfigIfAvailable(
            this, "VendorDetailFeatures"
        ) + " / " + GlobalUtils.getConfigIfAvailable(this, "VendorDetailSPFeatures")
    }

    /**
     * finish() only asks the activity to close, so onCreate still goes on to setupFeaturesAdapter,
     * which finds the failed list null. A failure on the first read returns before the second
     * read, so both lists stay null.
     */
    private fun initFeaturesList() {
        try {
            mFeatures = com.lanrovo.cmp.manager.CacheManager.getInstance(this)?.getMAllFeatures()
        } catch (e: Exception) {
            finish()
            return
        }
        try {
            mSpecialFeatures = com.lanrovo.cmp.manager.CacheManager.getInstance(this)?.mSpecialFeatures
        } catch (e: Exception) {
            finish()
            return
        }
    }

    private fun setupFeaturesAdapter() {
        val mLabelSPFeatures = findViewById<TextView>(R.id.label_features_sp_list)
        val mLabelFeatures = findViewById<TextView>(R.id.label_features_list)
        val mFeaturesList = findViewById<RecyclerView>(R.id.features_list)
        val mSpFeaturesList = findViewById<RecyclerView>(R.id.features_sp_list)
        mLabelSPFeatures.text = GlobalUtils.getConfigIfAvailable(this, "VendorDetailSPFeatures")
        mLabelFeatures.text = GlobalUtils.getConfigIfAvailable(this, "VendorDetailFeatures")
        mFeaturesList.layoutManager = LinearLayoutManager(this)
        mSpFeaturesList.layoutManager = LinearLayoutManager(this)
        // The !! is needed because a mutable property is not smart-cast after the null check. A
        // null list gives a null adapter.
        mFeaturesAdapter = if(mFeatures != null) FeaturesAdapter(mFeatures!!) else null
        mFeaturesAdapterSp =  if(mSpecialFeatures != null) FeaturesSpAdapter(mSpecialFeatures!!) else null
        mSpFeaturesList.adapter = mFeaturesAdapterSp
        mFeaturesList.adapter = mFeaturesAdapter
    }
}
