/*
 * Supplies a SudokuDomain by taking a SudokuRepository from its provider on each get() and passing
 * it to DomainModule.provideSudokuDomain. The call goes through the static helper, which also
 * refuses a null result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain;
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSudokuDomainFactory implements Factory<SudokuDomain> {
  private final DomainModule module;

  private final Provider<SudokuRepository> repositoryProvider;

  public DomainModule_ProvideSudokuDomainFactory(DomainModule module,
      Provider<SudokuRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SudokuDomain get() {
    // Nothing is cached: every get() resolves the repository again and calls the module method
    // once more.
    return provideSudokuDomain(module, repositoryProvider.get());
  }

  public static DomainModule_ProvideSudokuDomainFactory create(DomainModule module,
      Provider<SudokuRepository> repositoryProvider) {
    return new DomainModule_ProvideSudokuDomainFactory(module, repositoryProvider);
  }

  public static SudokuDomain provideSudokuDomain(DomainModule instance,
      SudokuRepository repository) {
    // A null from the module method is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSudokuDomain(repository));
  }
}
