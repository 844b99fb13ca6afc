/*
 * Creates GetUserUuidUseCase objects for dagger from a UserRepository provider, which is asked for
 * a repository each time get() runs rather than once when the factory is made.
 */
package com.talviren.radio.francebleu.android.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUserUuidUseCase_Factory implements Factory<GetUserUuidUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserUuidUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserUuidUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  // Returns a new factory on every call, since each one wraps its own provider.
  public static GetUserUuidUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUserUuidUseCase_Factory(userRepositoryProvider);
  }

  public static GetUserUuidUseCase newInstance(UserRepository userRepository) {
    return new GetUserUuidUseCase(userRepository);
  }
}
