/*
 * Builds GetProgramGridViewPagerUseCase objects. The use case takes no dependencies, so create()
 * always returns one shared factory, held in InstanceHolder.
 */
package com.talviren.radio.francebleu.android.domain.program;

import dagger.internal.Factory;

public final class GetProgramGridViewPagerUseCase_Factory implements Factory<GetProgramGridViewPagerUseCase> {
  @Override
  public GetProgramGridViewPagerUseCase get() {
    return newInstance();
  }

  public static GetProgramGridViewPagerUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetProgramGridViewPagerUseCase newInstance() {
    return new GetProgramGridViewPagerUseCase();
  }

  /**
   * The JVM initializes this holder class only when INSTANCE is first read, which gives a lazy,
   * thread-safe single factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GetProgramGridViewPagerUseCase_Factory INSTANCE = new GetProgramGridViewPagerUseCase_Factory();
  }
}
