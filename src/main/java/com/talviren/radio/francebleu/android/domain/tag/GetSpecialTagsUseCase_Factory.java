/*
 * Supplies GetSpecialTagsUseCase objects through dagger's Factory interface; it has no
 * dependencies, so one shared factory serves all callers and each get() builds a new use case.
 */
package com.talviren.radio.francebleu.android.domain.tag;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSpecialTagsUseCase_Factory implements Factory<GetSpecialTagsUseCase> {
  @Override
  public GetSpecialTagsUseCase get() {
    return newInstance();
  }

  public static GetSpecialTagsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetSpecialTagsUseCase newInstance() {
    return new GetSpecialTagsUseCase();
  }

  // Holder class idiom: INSTANCE is built when create() first touches this class, and class
  // initialization runs only once even under concurrent calls.
  private static final class InstanceHolder {
    private static final GetSpecialTagsUseCase_Factory INSTANCE = new GetSpecialTagsUseCase_Factory();
  }
}
