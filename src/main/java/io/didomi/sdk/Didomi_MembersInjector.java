/*
 * Fills the dependency fields of a Didomi instance, with one static method per field, each doing
 * nothing but assign its argument to the matching field. The class keeps no state of its own, so
 * callers must obtain every dependency themselves and pass it in. The methods can run in any
 * order, and calling one twice on the same instance replaces the earlier value. No argument is
 * checked, so a null is stored as given and only shows up when Didomi later uses that field.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.didomi.sdk.TCF.TCFRepository;
import io.didomi.sdk.apiEvents.ApiEventsRepository;
import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.location.CountryHelper;
import io.didomi.sdk.receivers.LanguageReceiver;
import io.didomi.sdk.remote.ConnectivityHelper;
import io.didomi.sdk.remote.HttpRequestHelper;
import io.didomi.sdk.remote.RemoteFilesHelper;
import io.didomi.sdk.resources.LanguagesHelper;
import io.didomi.sdk.resources.ResourcesHelper;
import io.didomi.sdk.ui.UIProvider;
import io.didomi.sdk.ui.UIStateRepository;
import io.didomi.sdk.user.UserRepository;
import io.didomi.sdk.user.sync.SyncRepository;
import io.didomi.sdk.utils.UserChoicesInfoProvider;

/**
 * Because these methods write Didomi's fields directly, those fields must be reachable from this
 * package rather than private.
 */
public final class Didomi_MembersInjector implements MembersInjector<Didomi> {
    public static void injectApiEventsRepository(Didomi instance, ApiEventsRepository apiEventsRepository) {
        instance.apiEventsRepository = apiEventsRepository;
    }

    public static void injectConfigurationRepository(Didomi instance, ConfigurationRepository configurationRepository) {
        instance.configurationRepository = configurationRepository;
    }

    public static void injectConnectivityHelper(Didomi instance, ConnectivityHelper connectivityHelper) {
        instance.connectivityHelper = connectivityHelper;
    }

    /**
     * consentRepository, userConsentRepository and tcfRepository are separate fields, so setting
     * one here leaves the others unchanged.
     */
    public static void injectConsentRepository(Didomi instance, ConsentRepository consentRepository) {
        instance.consentRepository = consentRepository;
    }

    public static void injectContextHelper(Didomi instance, ContextHelper contextHelper) {
        instance.contextHelper = contextHelper;
    }

    public static void injectCountryHelper(Didomi instance, CountryHelper countryHelper) {
        instance.countryHelper = countryHelper;
    }

    /**
     * Stores the parameters object by reference; the assignment makes no copy, so later changes to
     * that same object are visible through the field.
     */
    public static void injectDidomiInitializeParameters(Didomi instance, DidomiInitializeParameters didomiInitializeParameters) {
        instance.didomiInitializeParameters = didomiInitializeParameters;
    }

    /**
     * The method name writes Tcf while the type is TCFRepository; the target field is
     * tcfRepository.
     */
    public static void injectTcfRepository(Didomi instance, TCFRepository tcfRepository) {
        instance.tcfRepository = tcfRepository;
    }

    public static void injectHttpRequestHelper(Didomi instance, HttpRequestHelper httpRequestHelper) {
        instance.httpRequestHelper = httpRequestHelper;
    }

    public static void injectLanguageReceiver(Didomi instance, LanguageReceiver languageReceiver) {
        instance.languageReceiver = languageReceiver;
    }

    public static void injectLanguagesHelper(Didomi instance, LanguagesHelper languagesHelper) {
        instance.languagesHelper = languagesHelper;
    }

    public static void injectRemoteFilesHelper(Didomi instance, RemoteFilesHelper remoteFilesHelper) {
        instance.remoteFilesHelper = remoteFilesHelper;
    }

    public static void injectResourcesHelper(Didomi instance, ResourcesHelper resourcesHelper) {
        instance.resourcesHelper = resourcesHelper;
    }

    public static void injectSyncRepository(Didomi instance, SyncRepository syncRepository) {
        instance.syncRepository = syncRepository;
    }

    /**
     * Takes an Android SharedPreferences handle; which preferences file it points to is decided by
     * the caller, not here.
     */
    public static void injectSharedPreferences(Didomi instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectUiProvider(Didomi instance, UIProvider uiProvider) {
        instance.uiProvider = uiProvider;
    }

    public static void injectUiStateRepository(Didomi instance, UIStateRepository uiStateRepository) {
        instance.uiStateRepository = uiStateRepository;
    }

    /**
     * Stores the provider as given; nothing here reads from it, so it is only used once Didomi
     * calls it.
     */
    public static void injectUserChoicesInfoProvider(Didomi instance, UserChoicesInfoProvider userChoicesInfoProvider) {
        instance.userChoicesInfoProvider = userChoicesInfoProvider;
    }

    public static void injectUserConsentRepository(Didomi instance, UserConsentRepository userConsentRepository) {
        instance.userConsentRepository = userConsentRepository;
    }

    public static void injectUserRepository(Didomi instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * Last of the setters; like the others it returns nothing and performs no validation, so a
     * caller cannot tell from this method whether injection succeeded.
     */
    public static void injectVendorRepository(Didomi instance, VendorRepository vendorRepository) {
        instance.vendorRepository = vendorRepository;
    }
}
