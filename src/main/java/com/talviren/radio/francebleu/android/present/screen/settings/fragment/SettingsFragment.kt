/*
 * Shows the settings preference screen and turns preference taps into calls on the navigator,
 * while NavigationConsumer reacts to elements from navigator.fragmentNavigationObservable by
 * calling this fragment's SettingsNavigationInterface methods. onCreatePreferences injects
 * dependencies, inflates the XML, subscribes that consumer and registers a consent listener, and
 * onDestroy removes the listener and clears the subscription. onResume observes the view model's
 * accessibility config, and each value passed to initBindings attaches click listeners and decides
 * whether the accessibility entry is shown. A consent change re-runs the consent manager's SDK
 * setup and then pushes the updated consents.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.fragment

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.talviren.radio.francebleu.android.domain.analytic.model.ViewScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.NavigationElement
import com.talviren.radio.francebleu.android.present.rgpd.RgpdManager
import com.talviren.radio.francebleu.android.present.screen.BleuDidomiEventListener
import com.talviren.radio.francebleu.android.present.screen.settings.accessibility.AccessibilityActivity
import com.talviren.radio.francebleu.android.present.screen.settings.credits.CreditsActivity
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent

import dagger.android.support.AndroidSupportInjection

import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import javax.inject.Inject

import timber.log.Timber

class SettingsFragment : PreferenceFragmentCompat(), SettingsNavigationInterface {

    companion object {
        private const val LOG_TAG = "SettingsFragment"
    }

    @Inject
    lateinit var trackGeolocatedViewScreenUseCase: TrackGeolocalizedViewScreenUseCase

    @Inject
    lateinit var factory: SettingsViewModel.SettingsViewModelFactory

    /**
     * Created lazily on first access, which happens in onResume, after injection has filled
     * factory; reading it earlier would hit an uninitialised lateinit.
     */
    private val viewModel: SettingsViewModel by viewModels { factory }

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var didomi: Didomi

    @Inject
    lateinit var rgpdManager: RgpdManager

    /**
     * Holds the navigation subscription made in onCreatePreferences so that onDestroy can clear
     * it.
     */
    private val disposeBag = CompositeDisposable()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first: the next lines use navigator and didomi, which are lateinit until
        // injection fills them.
        AndroidSupportInjection.inject(this)
        addPreferencesFromResource(R.xml.settings)
        // The consumer keeps only a weak reference to this fragment, so the subscription does not
        // keep it alive; elements that arrive after it is collected are ignored.
        disposeBag.add(navigator.fragmentNavigationObservable.subscribe(NavigationConsumer(this)))
        // rgpdEventListener is a property initialiser, so it already exists here even though it is
        // declared further down.
        didomi.addEventListener(rgpdEventListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so initBindings can run more than once; it assigns the listeners
        // rather than adding them, so a repeat replaces the earlier ones.
        observeEvent(viewModel.accessibility, ::initBindings)
        trackGeolocatedViewScreenUseCase.sentMenuOpen(ViewScreen.SETTINGS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addEventListener in onCreatePreferences, so the SDK stops calling into a
        // destroyed fragment.
        didomi.removeEventListener(rgpdEventListener)
        disposeBag.clear()
    }

    // region navigation

    override fun openLicences() {
        // With no context (fragment detached) the request is silently dropped; the same holds for
        // the other navigation methods below.
        context?.let {
            it.startActivity(CreditsActivity.getStartIntent(it.applicationContext))
        }
    }

    override fun sendMail(mail: String, subject: String, body: String?) {
        context?.let {
            ExternalIntentUtils.openEmailApp(it, mail, subject, body)
        }
    }

    override fun openStore() {
        context?.let {
            // Opens the store page of this app's own package.
            ExternalIntentUtils.openAppStoreByPackageId(it, it.packageName)
        }
    }

    @Throws(DidomiNotReadyException::class)
    override fun openRgpd() {
        // Throws if the fragment is detached or if its host is not an AppCompatActivity.
        // DidomiNotReadyException is caught and logged in NavigationConsumer.accept.
        didomi.showPreferences(requireActivity() as AppCompatActivity)
    }

    override fun openAccessibilityActivity() {
        context?.let {
            it.startActivity(AccessibilityActivity.getStartIntent(it.applicationContext))
        }
    }

    // endregion

    // region didomi SDK

    private val rgpdEventListener: DidomiEventListener = object : BleuDidomiEventListener() {

        override fun consentChanged(event: ConsentChangedEvent) {
            // re-initialise external SDKs and push the updated consents
            rgpdManager.initExternalSdk()
            rgpdManager.updateConsents()
        }

        override fun hideNotice(event: HideNoticeEvent) {
            // nothing to do here
        }

        override fun showNotice(event: ShowNoticeEvent) {
            // nothing to do here
        }
    }

    // endregion

    fun initBindings(dto: AccessibilityConfigDto) {

        // findPreference returns null when the key is not in R.xml.settings, and the safe call
        // then skips the binding.
        findPreference<Preference>(getString(R.string.settings_improve_key))?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                try {
                    requireContext().packageManager.getPackageInfo(
                        requireContext().packageName, 0
                    ).apply {
                        // The mail body carries the app version name, the version code, the device
                        // manufacturer and model, and the OS release; toInt keeps only the low 32
                        // bits of the long version code.
                        val body = getString(
                            R.string.settings_improve_body_format,
                            versionName,
                            PackageInfoCompat.getLongVersionCode(this).toInt(),
                            Build.MANUFACTURER,
                            Build.MODEL,
                            Build.VERSION.RELEASE
                        )
                        navigator.navigateToImprove(
                            getString(R.string.settings_improve_mail),
                            getString(R.string.settings_improve_subject),
                            body
                        )
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // When the package lookup fails, no mail request is sent, but the click is
                    // still reported as handled.
                    Timber.tag(LOG_TAG).w(e, "Cannot get application version name")
                }
                // Returning true marks the click as consumed, so the preference's default handling
                // does not also run.
                true
            }

        findPreference<Preference>(getString(R.string.settings_note_key))?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                navigator.navigateToStore()
                true
            }

        findPreference<Preference>(getString(R.string.settings_credits_key))?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                navigator.navigateToCredits()
                true
            }
        findPreference<Preference>(getString(R.string.settings_mediator_key))?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Unlike the improve entry, every part of this mail comes from fixed string
                // resources.
                navigator.navigateToContactUs(
                    getString(R.string.settings_mediator_mail),
                    getString(R.string.settings_mediator_subject),
                    getString(R.string.settings_mediator_body)
                )
                true
            }

        findPreference<Preference>(getString(R.string.settings_rgpd_key))?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                navigator.navigateToRgpd()
                true
            }

        // The remote config decides both whether the accessibility entry is shown and whether it
        // gets a click listener.
        val visible = dto.visible

        val accessibilityPreference = findPreference<Preference>(getString(R.string.settings_accessibility_key))
            .also { it?.isVisible = visible }

        // When visible is false, any listener set by an earlier call stays in place, but the
        // hidden entry cannot be tapped.
        if (visible) {
            accessibilityPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    navigator.navigateToAccessibilityPage()
                    true
                }
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no implicit reference to the fragment;
     * only the weak reference below links them.
     */
    private class NavigationConsumer(view: SettingsNavigationInterface) : Consumer<NavigationElement> {
        private val viewRef = WeakReference(view)

        @Throws(DidomiNotReadyException::class)
        override fun accept(element: NavigationElement) {
            // Returns early once the fragment has been garbage collected.
            val sni = viewRef.get() ?: return
            when (element) {
                is NavigationElement.SettingsContactUs -> {
                    sendMail(element.mail, element.subject, element.body, sni)
                }
                is NavigationElement.SettingsImprove -> {
                    sendMail(element.mail, element.subject, element.body, sni)
                }
                is NavigationElement.Rgpd -> {
                    try {
                        // openRgpd casts the host activity and calls the consent SDK, so only the
                        // SDK-not-ready case is caught and logged here.
                        sni.openRgpd()
                    } catch (e: DidomiNotReadyException) {
                        Timber.tag(LOG_TAG).w(e, "Consent SDK is not ready")
                    }
                }
                is NavigationElement.SettingsStore -> {
                    sni.openStore()
                }
                is NavigationElement.AccessibilityCredit -> {
                    sni.openAccessibilityActivity()
                }
                is NavigationElement.SettingsCredits -> {
                    sni.openLicences()
                }
            }
        }

        /**
         * SettingsContactUs and SettingsImprove both route through this helper, so the two mail
         * elements behave the same way.
         */
        private fun sendMail(mail: String, subject: String, body: String?, sni: SettingsNavigationInterface) {
            sni.sendMail(mail, subject, body)
        }
    }
}
