/*
 * Hosts the settings screen: it inflates a layout with a toolbar and a fragment container, injects
 * its dependencies, and places a SettingsFragment in the container on a fresh start. Each time the
 * screen returns to the foreground, it reports the display through the injected
 * ScreenDisplayBinding. The toolbar's navigation button goes through the normal back handling.
 */
package com.talviren.radio.francebleu.android.present.screen.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivitySettingsBinding
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.screen.settings.fragment.SettingsFragment
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import dagger.android.AndroidInjection
import javax.inject.Inject

class SettingsActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding

    @Inject
    lateinit var screenDisplayBinding: ScreenDisplayBinding

    companion object {
        /**
         * Callers get the launch intent here instead of naming the class themselves; the intent
         * carries no extras.
         */
        fun getStartIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)



        AndroidInjection.inject(this)

        initViews()

        // A null bundle means a fresh start. After a recreation, the fragment manager restores the
        // existing SettingsFragment itself, so skipping this keeps that fragment and its state
        // instead of replacing it with a new one.
        if (savedInstanceState == null) {
            displaySettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so coming back from another screen reports
        // the display again.
        screenDisplayBinding.bindSettingsDisplayed()
    }

    private fun initViews() {
        binding.toolbar.accessibilityHeading()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun displaySettings() {
        // The transaction is committed only while the activity is still alive; otherwise nothing
        // is placed.
        if (!isFinishing && !isDestroyed) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    SettingsFragment()
                )
                .commit()
        }
    }
}
