/*
 * Injects three fields into an existing FolderFragment: its FolderViewModelFactory, a
 * ScreenReaderEnabledUseCase and a Markwon instance. injectMembers reads the three stored
 * providers in that order and passes each value to a static setter, and those setters can also be
 * called alone when the values are already at hand.
 */
package com.talviren.radio.francebleu.android.present.screen.folders;

import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewModel.FolderViewModelFactory;

import dagger.MembersInjector;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class FolderFragment_MembersInjector implements MembersInjector<FolderFragment> {
  private final Provider<FolderViewModelFactory> folderViewModelFactoryProvider;

  private final Provider<ScreenReaderEnabledUseCase> screenReaderUseCaseProvider;

  /**
   * The Markwon provider is asked for a value once per injected fragment.
   */
  private final Provider<Markwon> markwonProvider;

  public FolderFragment_MembersInjector(
      Provider<FolderViewModelFactory> folderViewModelFactoryProvider,
      Provider<ScreenReaderEnabledUseCase> screenReaderUseCaseProvider,
      Provider<Markwon> markwonProvider) {
    this.folderViewModelFactoryProvider = folderViewModelFactoryProvider;
    this.screenReaderUseCaseProvider = screenReaderUseCaseProvider;
    this.markwonProvider = markwonProvider;
  }

  public static MembersInjector<FolderFragment> create(
      Provider<FolderViewModelFactory> folderViewModelFactoryProvider,
      Provider<ScreenReaderEnabledUseCase> screenReaderUseCaseProvider,
      Provider<Markwon> markwonProvider) {
    return new FolderFragment_MembersInjector(folderViewModelFactoryProvider, screenReaderUseCaseProvider, markwonProvider);
  }

  @Override
  public void injectMembers(FolderFragment instance) {
    // Fields are set one by one, so if a provider throws partway, the fields set earlier stay
    // assigned and the later ones remain untouched.
    injectFolderViewModelFactory(instance, folderViewModelFactoryProvider.get());
    injectScreenReaderUseCase(instance, screenReaderUseCaseProvider.get());
    injectMarkwon(instance, markwonProvider.get());
  }

  public static void injectFolderViewModelFactory(FolderFragment instance,
      FolderViewModelFactory folderViewModelFactory) {
    instance.folderViewModelFactory = folderViewModelFactory;
  }

  public static void injectScreenReaderUseCase(FolderFragment instance,
      ScreenReaderEnabledUseCase screenReaderUseCase) {
    instance.screenReaderUseCase = screenReaderUseCase;
  }

  public static void injectMarkwon(FolderFragment instance, Markwon markwon) {
    // Like the other setters, this writes the field directly, so the FolderFragment fields must be
    // visible from this package.
    instance.markwon = markwon;
  }
}
