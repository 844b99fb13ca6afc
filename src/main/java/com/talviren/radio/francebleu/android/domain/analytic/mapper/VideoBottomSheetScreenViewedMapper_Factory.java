/*
 * Supplies VideoBottomSheetScreenViewedMapper instances. Like the other mapper factories, it keeps
 * one DateFormatter provider, reads it on every get(), and constructs the mapper through
 * newInstance.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper;

import com.talviren.radio.francebleu.android.domain.utils.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoBottomSheetScreenViewedMapper_Factory implements Factory<VideoBottomSheetScreenViewedMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public VideoBottomSheetScreenViewedMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public VideoBottomSheetScreenViewedMapper get() {
    // The provider is read on each call rather than once at construction, so a change in what it
    // supplies shows up in mappers built afterwards.
    return newInstance(dateFormatterProvider.get());
  }

  public static VideoBottomSheetScreenViewedMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new VideoBottomSheetScreenViewedMapper_Factory(dateFormatterProvider);
  }

  public static VideoBottomSheetScreenViewedMapper newInstance(DateFormatter dateFormatter) {
    return new VideoBottomSheetScreenViewedMapper(dateFormatter);
  }
}
