/*
 * Builds ActualityScreenViewedMapper objects that take a DateFormatter. The factory stores a
 * DateFormatter provider and defers resolving it until get(), which passes the formatter to
 * newInstance to construct the mapper.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper;

import com.talviren.radio.francebleu.android.domain.utils.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActualityScreenViewedMapper_Factory implements Factory<ActualityScreenViewedMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public ActualityScreenViewedMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ActualityScreenViewedMapper get() {
    // A fresh mapper is returned per call. Whether the DateFormatter itself is shared across
    // mappers is decided by the provider, not here.
    return newInstance(dateFormatterProvider.get());
  }

  public static ActualityScreenViewedMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new ActualityScreenViewedMapper_Factory(dateFormatterProvider);
  }

  public static ActualityScreenViewedMapper newInstance(DateFormatter dateFormatter) {
    return new ActualityScreenViewedMapper(dateFormatter);
  }
}
