/*
 * Sets the two injected fields of a ForYouFragment: the use case that lists selected regions and
 * the MainNavigator. injectMembers reads one value from each stored provider and routes it through
 * a static setter, which assigns the field directly. The setters can also be called alone to
 * inject ready values without holding providers.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional;

import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForYouFragment_MembersInjector implements MembersInjector<ForYouFragment> {
  private final Provider<GetListOfSelectedRegionsUseCase> getListOfSelectedRegionsUseCaseProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public ForYouFragment_MembersInjector(
      Provider<GetListOfSelectedRegionsUseCase> getListOfSelectedRegionsUseCaseProvider,
      Provider<MainNavigator> navigatorProvider) {
    this.getListOfSelectedRegionsUseCaseProvider = getListOfSelectedRegionsUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ForYouFragment> create(
      Provider<GetListOfSelectedRegionsUseCase> getListOfSelectedRegionsUseCaseProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new ForYouFragment_MembersInjector(getListOfSelectedRegionsUseCaseProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ForYouFragment instance) {
    // The use case is set before the navigator. If its provider throws, both fields stay unset.
    injectGetListOfSelectedRegionsUseCase(instance, getListOfSelectedRegionsUseCaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectGetListOfSelectedRegionsUseCase(ForYouFragment instance,
      GetListOfSelectedRegionsUseCase getListOfSelectedRegionsUseCase) {
    // This is a plain assignment: a null from the provider is written as is, and a second
    // injection overwrites the earlier value.
    instance.getListOfSelectedRegionsUseCase = getListOfSelectedRegionsUseCase;
  }

  public static void injectNavigator(ForYouFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }
}
