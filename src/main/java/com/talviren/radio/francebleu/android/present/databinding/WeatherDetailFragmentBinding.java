/*
 * Binds the weather detail screen layout under a CoordinatorLayout root. The views are an app bar
 * with a toolbar, cover and icon images, city and temperature text views, and a RecyclerView for
 * the detail list. Callers inflate it with or without a parent, or bind an existing root; every
 * route ends in bind. bind finds the seven children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, then casts the root. The fields are
 * final, so each newly inflated view tree needs a new binding.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talviren.radio.francebleu.android.present.R;

public final class WeatherDetailFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it; getRoot returns the same type,
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView ivWeatherCover;

  @NonNull
  public final AppCompatImageView ivWeatherIcon;

  @NonNull
  public final RecyclerView rvWeatherDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvWeatherCity;

  @NonNull
  public final AppCompatTextView tvWeatherTemperature;

  private WeatherDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView ivWeatherCover,
      @NonNull AppCompatImageView ivWeatherIcon, @NonNull RecyclerView rvWeatherDetail,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvWeatherCity,
      @NonNull AppCompatTextView tvWeatherTemperature) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivWeatherCover = ivWeatherCover;
    this.ivWeatherIcon = ivWeatherIcon;
    this.rvWeatherDetail = rvWeatherDetail;
    this.toolbar = toolbar;
    this.tvWeatherCity = tvWeatherCity;
    this.tvWeatherTemperature = tvWeatherTemperature;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, for a caller that attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters, while false leaves
    // attaching to the addView below; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.weather_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: when several views are missing,
      // only the earliest in this sequence, starting at appbar, is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_weather_cover;
      AppCompatImageView ivWeatherCover = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherCover == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      AppCompatImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.rv_weather_detail;
      RecyclerView rvWeatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvWeatherDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_weather_city;
      AppCompatTextView tvWeatherCity = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherCity == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature;
      AppCompatTextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      // Reached only once all seven views are found; a root of another class then throws
      // ClassCastException here.
      return new WeatherDetailFragmentBinding((CoordinatorLayout) rootView, appbar, ivWeatherCover,
          ivWeatherIcon, rvWeatherDetail, toolbar, tvWeatherCity, tvWeatherTemperature);
    }
    // id still holds the failed lookup. For example, when the app bar, both images and the list
    // exist but the toolbar is missing, the message carries the toolbar's resource name and the
    // two text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
