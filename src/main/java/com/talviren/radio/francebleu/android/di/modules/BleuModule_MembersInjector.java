/*
 * Runs the provide methods of a BleuModule instance against values drawn from thirteen providers.
 * injectMembers walks a fixed list of sixteen calls, each through a static inject helper that
 * forwards to the matching provide method and returns its result. injectMembers keeps none of
 * those results, so only what each provide method does inside the module lasts. Each provider is
 * read just before the call that needs it, in the order the calls are written.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.app.Application;
import android.content.Context;

import com.atinternet.tracker.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talviren.android.rfengage.app.Engage;
import com.talviren.player.PlayerConnector;
import com.talviren.radio.francebleu.android.domain.ads.AdConfig;
import com.talviren.radio.francebleu.android.domain.analytic.config.AnalyticConfig;
import com.talviren.radio.francebleu.android.domain.kirby.KirbyDomain;
import com.talviren.radio.francebleu.android.domain.player.util.BleuMediaProviderInterface;
import com.talviren.radio.francebleu.android.domain.utils.DateFormatter;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.rgpd.RgpdManager;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment;
import com.talviren.radio.francebleu.android.present.screen.show.mappers.DiffusionItemListMapper;
import com.talviren.rating.data.RfRating;

import dagger.MembersInjector;

import fr.talviren.alarm.RfAlarmManager;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class BleuModule_MembersInjector implements MembersInjector<BleuModule> {
  /**
   * Each Context field is a separate provider, so the player, ad config, analytic, tracker, alarm
   * and rating calls may each get a different Context; nothing here ties them to one object.
   */
  private final Provider<Context> playerContextProvider;

  /**
   * Three separate Application providers feed the media provider interface, the RGPD call and the
   * Engage call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Context> adConfigContextProvider;

  private final Provider<Context> analyticContextProvider;

  /**
   * Feeds the Tracker argument of provideAnalyticConfig; it is not the value returned by the
   * provideTracker call in injectMembers.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<Context> trackerContextProvider;

  private final Provider<Context> alarmContextProvider;

  private final Provider<Context> rfRatingContextProvider;

  private final Provider<Application> rgpdApplicationProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<KirbyDomain> kirbyDomainProvider;

  /**
   * Supplies the AdConfig passed as the mngConfig argument of provideRgpdRepository, separate from
   * the AdConfig built by the provideAdConfig call.
   */
  private final Provider<AdConfig> mngConfigProvider;

  private final Provider<Application> engageApplicationProvider;

  /**
   * Parameters must come in the same order as the fields. Context appears six times and
   * Application three times, so swapping two parameters of the same type would still compile and
   * route the wrong value to a provide method.
   */
  public BleuModule_MembersInjector(Provider<Context> playerContextProvider,
      Provider<Application> applicationProvider, Provider<Context> adConfigContextProvider,
      Provider<Context> analyticContextProvider, Provider<Tracker> trackerProvider,
      Provider<Context> trackerContextProvider, Provider<Context> alarmContextProvider,
      Provider<Context> rfRatingContextProvider, Provider<Application> rgpdApplicationProvider,
      Provider<Didomi> didomiProvider, Provider<KirbyDomain> kirbyDomainProvider,
      Provider<AdConfig> mngConfigProvider, Provider<Application> engageApplicationProvider) {
    this.playerContextProvider = playerContextProvider;
    this.applicationProvider = applicationProvider;
    this.adConfigContextProvider = adConfigContextProvider;
    this.analyticContextProvider = analyticContextProvider;
    this.trackerProvider = trackerProvider;
    this.trackerContextProvider = trackerContextProvider;
    this.alarmContextProvider = alarmContextProvider;
    this.rfRatingContextProvider = rfRatingContextProvider;
    this.rgpdApplicationProvider = rgpdApplicationProvider;
    this.didomiProvider = didomiProvider;
    this.kirbyDomainProvider = kirbyDomainProvider;
    this.mngConfigProvider = mngConfigProvider;
    this.engageApplicationProvider = engageApplicationProvider;
  }

  /**
   * Static entry point that only calls the constructor with the same thirteen providers in the
   * same order.
   */
  public static MembersInjector<BleuModule> create(Provider<Context> playerContextProvider,
      Provider<Application> applicationProvider, Provider<Context> adConfigContextProvider,
      Provider<Context> analyticContextProvider, Provider<Tracker> trackerProvider,
      Provider<Context> trackerContextProvider, Provider<Context> alarmContextProvider,
      Provider<Context> rfRatingContextProvider, Provider<Application> rgpdApplicationProvider,
      Provider<Didomi> didomiProvider, Provider<KirbyDomain> kirbyDomainProvider,
      Provider<AdConfig> mngConfigProvider, Provider<Application> engageApplicationProvider) {
    return new BleuModule_MembersInjector(playerContextProvider, applicationProvider, adConfigContextProvider, analyticContextProvider, trackerProvider, trackerContextProvider, alarmContextProvider, rfRatingContextProvider, rgpdApplicationProvider, didomiProvider, kirbyDomainProvider, mngConfigProvider, engageApplicationProvider);
  }

  /**
   * Calls run top to bottom, and seven of them take no provider value and just invoke the module
   * method. Each provider's get() is evaluated at its own call, so a provider that builds fresh
   * objects gives one object per call here.
   */
  @Override
  public void injectMembers(BleuModule instance) {
    injectProvidePlayerConnector(instance, playerContextProvider.get());
    injectProvideBleuMediaProviderInterface(instance, applicationProvider.get());
    injectProvideScreenDisplayBinding(instance);
    injectProvideAdConfig(instance, adConfigContextProvider.get());
    // Analytic config is set up before the tracker call on the next line. The Tracker it receives
    // comes from trackerProvider, and the context provider is read first.
    injectProvideAnalyticConfig(instance, analyticContextProvider.get(), trackerProvider.get());
    injectProvideTracker(instance, trackerContextProvider.get());
    injectProvideAlarmManager(instance, alarmContextProvider.get());
    injectProvideFirebaseRemoteConfig(instance);
    injectProvideForYouOnboardingFragment(instance);
    injectProvideReplayViewPagerFragment(instance);
    injectProvideRfRating(instance, rfRatingContextProvider.get());
    injectProvideDateFormatter(instance);
    injectProvideDiffusionItemListMapper(instance);
    // provideDidomi runs before provideRgpdRepository, yet the Didomi given to the latter comes
    // from didomiProvider, not from this call's result.
    injectProvideDidomi(instance);
    // Java evaluates the four provider reads left to right (application, Didomi, Kirby domain, ad
    // config) before the module method runs. If any of them throws, the RGPD and Engage calls are
    // skipped.
    injectProvideRgpdRepository(instance, rgpdApplicationProvider.get(), didomiProvider.get(), kirbyDomainProvider.get(), mngConfigProvider.get());
    injectProvideEngage(instance, engageApplicationProvider.get());
  }

  /**
   * Each static helper below only forwards to the same-named provide method and returns its result
   * unchanged, with no null check, so a null from the module passes straight through.
   */
  public static PlayerConnector injectProvidePlayerConnector(BleuModule instance, Context context) {
    return instance.providePlayerConnector(context);
  }

  public static BleuMediaProviderInterface injectProvideBleuMediaProviderInterface(
      BleuModule instance, Application application) {
    return instance.provideBleuMediaProviderInterface(application);
  }

  public static ScreenDisplayBinding injectProvideScreenDisplayBinding(BleuModule instance) {
    return instance.provideScreenDisplayBinding();
  }

  public static AdConfig injectProvideAdConfig(BleuModule instance, Context context) {
    return instance.provideAdConfig(context);
  }

  public static AnalyticConfig injectProvideAnalyticConfig(BleuModule instance, Context context,
      Tracker tracker) {
    return instance.provideAnalyticConfig(context, tracker);
  }

  public static Tracker injectProvideTracker(BleuModule instance, Context context) {
    return instance.provideTracker(context);
  }

  public static RfAlarmManager injectProvideAlarmManager(BleuModule instance, Context context) {
    return instance.provideAlarmManager(context);
  }

  public static FirebaseRemoteConfig injectProvideFirebaseRemoteConfig(BleuModule instance) {
    return instance.provideFirebaseRemoteConfig();
  }

  public static ForYouOnboardingFragment injectProvideForYouOnboardingFragment(BleuModule instance) {
    return instance.provideForYouOnboardingFragment();
  }

  public static ReplayFragment injectProvideReplayViewPagerFragment(BleuModule instance) {
    return instance.provideReplayViewPagerFragment();
  }

  public static RfRating injectProvideRfRating(BleuModule instance, Context context) {
    return instance.provideRfRating(context);
  }

  public static DateFormatter injectProvideDateFormatter(BleuModule instance) {
    return instance.provideDateFormatter();
  }

  public static DiffusionItemListMapper injectProvideDiffusionItemListMapper(BleuModule instance) {
    return instance.provideDiffusionItemListMapper();
  }

  public static Didomi injectProvideDidomi(BleuModule instance) {
    return instance.provideDidomi();
  }

  /**
   * The only helper with four inputs. Its argument order mirrors the module method, with the
   * AdConfig last.
   */
  public static RgpdManager injectProvideRgpdRepository(BleuModule instance, Application application,
      Didomi didomi, KirbyDomain kirbyDomain, AdConfig mngConfig) {
    return instance.provideRgpdRepository(application, didomi, kirbyDomain, mngConfig);
  }

  public static Engage injectProvideEngage(BleuModule instance, Application application) {
    return instance.provideEngage(application);
  }
}
