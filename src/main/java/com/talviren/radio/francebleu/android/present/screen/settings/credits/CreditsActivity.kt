/*
 * Shows the credits screen, with a version line, a licences entry and a legal-notice entry.
 * onCreate inflates the view binding, injects the dependencies, fills in the version text and
 * wires the click listeners. The injected fields are only read from onResume and the click
 * handlers, which run after injection. Each resume reports the screen as displayed, and a
 * legal-notice tap reports the click before opening a URL from resources in a custom tab.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.credits

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talviren.radio.francebleu.android.domain.settings.about.LegalNoticeClickUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivityCreditsBinding
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.LicencesUtils
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class CreditsActivity : AppCompatActivity() {

    /**
     * Set in onCreate, and every other method reads it, so none of them may run before inflation.
     */
    private lateinit var binding: ActivityCreditsBinding

    @Inject
    lateinit var legalNoticeClickUseCase: LegalNoticeClickUseCase

    @Inject
    lateinit var screenDisplayBinding: ScreenDisplayBinding

    companion object {
        private const val LOG_TAG = "CreditsActivity"

        /**
         * Builds an explicit intent with no extras.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, CreditsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must happen before onResume or any click, because those read the lateinit fields,
        // which throw if read before they are set.
        AndroidInjection.inject(this)
        initViews()
        initBindings()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the legal-notice custom tab reports the screen
        // again.
        screenDisplayBinding.bindCreditsDisplayed()
    }

    private fun openLegalNotice() {
        val adjustUrl = getString(R.string.credits_legal_notice_url)
        ExternalIntentUtils.openCustomTab(this, adjustUrl)
    }

    private fun openLicenses() {
        LicencesUtils.openLicensesInDialog(this)
    }

    private fun initBindings() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.creditsLicenses.setOnClickListener {
            openLicenses()
        }
        binding.creditsLegalNotice.setOnClickListener {
            legalNoticeClickUseCase.sendClick()
            openLegalNotice()
        }
    }

    private fun initViews() {
        binding.toolbar.apply {
            accessibilityHeading()
        }

        try {
            // The local holds the PackageInfo for this app. The argument still reads the
            // Activity's packageName property, because the new local is not in scope in its own
            // initializer.
            val packageName = packageManager.getPackageInfo(packageName, 0)
            binding.creditsVersion.text = this.getString(R.string.credits_version, packageName.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.tag(LOG_TAG).w(e, "Cannot get application version name")
        }
    }
}
