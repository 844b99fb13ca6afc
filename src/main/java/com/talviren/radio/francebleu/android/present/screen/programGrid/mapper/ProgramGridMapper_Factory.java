/*
 * Builds ProgramGridMapper objects for dependency injection: get() takes a Context from the held
 * provider and hands it to newInstance, the single place that calls the constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramGridMapper_Factory implements Factory<ProgramGridMapper> {
  private final Provider<Context> contextProvider;

  public ProgramGridMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgramGridMapper get() {
    // Each call makes a fresh mapper, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static ProgramGridMapper_Factory create(Provider<Context> contextProvider) {
    return new ProgramGridMapper_Factory(contextProvider);
  }

  public static ProgramGridMapper newInstance(Context context) {
    return new ProgramGridMapper(context);
  }
}
