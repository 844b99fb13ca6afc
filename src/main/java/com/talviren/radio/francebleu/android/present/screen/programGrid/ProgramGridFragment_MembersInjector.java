/*
 * Fills three dependencies into an already built ProgramGridFragment: a MainNavigator, a
 * ProgramGridViewModelFactory and the Application. The providers are held from construction.
 * injectMembers asks each provider for a value only when a fragment is injected, then writes it
 * through the static inject methods, which callers can also use to set one field at a time.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid;

import android.app.Application;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ProgramGridFragment}.
 */
public final class ProgramGridFragment_MembersInjector implements MembersInjector<ProgramGridFragment> {
  /**
   * Held as a provider rather than a value, so each injectMembers call fetches the navigator at
   * that moment instead of at construction.
   */
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ProgramGridViewModel.ProgramGridViewModelFactory> factoryProvider;

  private final Provider<Application> applicationProvider;

  public ProgramGridFragment_MembersInjector(
      Provider<MainNavigator> navigatorProvider,
      Provider<ProgramGridViewModel.ProgramGridViewModelFactory> factoryProvider,
      Provider<Application> applicationProvider) {
    this.navigatorProvider = navigatorProvider;
    this.factoryProvider = factoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ProgramGridFragment> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<ProgramGridViewModel.ProgramGridViewModelFactory> factoryProvider,
      Provider<Application> applicationProvider) {
    return new ProgramGridFragment_MembersInjector(navigatorProvider, factoryProvider, applicationProvider);
  }

  /**
   * Fetches and stores in the order navigator, factory, application, querying each provider once
   * per call; the returned values are stored without any null check.
   */
  @Override
  public void injectMembers(ProgramGridFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Injects the navigator field of the receiver.
   */
  public static void injectNavigator(ProgramGridFragment instance, MainNavigator navigator) {
    // A direct field write, so the fragment's navigator field must be visible within this package
    // and cannot be private.
    instance.navigator = navigator;
  }

  /**
   * Injects the factory field of the receiver.
   */
  public static void injectFactory(ProgramGridFragment instance, ProgramGridViewModel.ProgramGridViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Injects the application field of the receiver.
   */
  public static void injectApplication(ProgramGridFragment instance, Application application) {
    instance.application = application;
  }
}
