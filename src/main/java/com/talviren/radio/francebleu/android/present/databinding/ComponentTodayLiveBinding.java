/*
 * Binds a small layout component by inflating it straight into a caller-supplied parent and then
 * treating that parent as the root. The returned binding's root is the parent itself, not a newly
 * created view. bind searches under the root for two image views and three text views by id and
 * keeps typed references to them. If a lookup fails, bind throws a NullPointerException that names
 * the resource id of the first view it could not find.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ComponentTodayLiveBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivChevronMeteo;

  @NonNull
  public final AppCompatImageView ivWeatherIcon;

  @NonNull
  public final AppCompatTextView liveDate;

  @NonNull
  public final AppCompatTextView liveEphemeris;

  @NonNull
  public final AppCompatTextView liveWeather;

  private ComponentTodayLiveBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivChevronMeteo, @NonNull AppCompatImageView ivWeatherIcon,
      @NonNull AppCompatTextView liveDate, @NonNull AppCompatTextView liveEphemeris,
      @NonNull AppCompatTextView liveWeather) {
    this.rootView = rootView;
    this.ivChevronMeteo = ivChevronMeteo;
    this.ivWeatherIcon = ivWeatherIcon;
    this.liveDate = liveDate;
    this.liveEphemeris = liveEphemeris;
    this.liveWeather = liveWeather;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the usual three-argument form, there is no option to stay detached: the layout is
   * always added to parent, and parent becomes the binding's root.
   */
  @NonNull
  public static ComponentTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.component_today_live, parent);
    return bind(parent);
  }

  /**
   * Lookups run in a fixed order, and the first missing view stops the search. The generic lookup
   * casts to each variable's declared type, so a view with the right id but the wrong class fails
   * with ClassCastException instead.
   */
  @NonNull
  public static ComponentTodayLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_chevron_meteo;
      AppCompatImageView ivChevronMeteo = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronMeteo == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      AppCompatImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.live_date;
      AppCompatTextView liveDate = ViewBindings.findChildViewById(rootView, id);
      if (liveDate == null) {
        break missingId;
      }

      id = R.id.live_ephemeris;
      AppCompatTextView liveEphemeris = ViewBindings.findChildViewById(rootView, id);
      if (liveEphemeris == null) {
        break missingId;
      }

      id = R.id.live_weather;
      AppCompatTextView liveWeather = ViewBindings.findChildViewById(rootView, id);
      if (liveWeather == null) {
        break missingId;
      }

      return new ComponentTodayLiveBinding(rootView, ivChevronMeteo, ivWeatherIcon, liveDate,
          liveEphemeris, liveWeather);
    }
    // Reached only through a break, so id still holds the id that was not found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
