/*
 * Wraps an inflated item_weather_one_day view tree so its icon and two text views are reached
 * through final fields. inflate builds the tree and hands the root to bind. bind looks the three
 * ids up in order and constructs the object only once all of them are found, so the fields are
 * never null. A missing id ends the search and raises a NullPointerException naming that id.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemWeatherOneDayBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a ConstraintLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeatherDayIcon;

  @NonNull
  public final AppCompatTextView tvWeatherDay;

  @NonNull
  public final AppCompatTextView tvWeatherDayTemp;

  private ItemWeatherOneDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWeatherDayIcon, @NonNull AppCompatTextView tvWeatherDay,
      @NonNull AppCompatTextView tvWeatherDayTemp) {
    this.rootView = rootView;
    this.ivWeatherDayIcon = ivWeatherDayIcon;
    this.tvWeatherDay = tvWeatherDay;
    this.tvWeatherDayTemp = tvWeatherDayTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherOneDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherOneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the result is the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_weather_one_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherOneDayBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so after a break it holds the first missing one. If
    // tv_weather_day is absent, the icon has already been found, tv_weather_day_temp is never
    // searched, and the message names tv_weather_day.
    missingId: {
      id = R.id.iv_weather_day_icon;
      AppCompatImageView ivWeatherDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherDayIcon == null) {
        break missingId;
      }

      id = R.id.tv_weather_day;
      AppCompatTextView tvWeatherDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDay == null) {
        break missingId;
      }

      id = R.id.tv_weather_day_temp;
      AppCompatTextView tvWeatherDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayTemp == null) {
        break missingId;
      }

      // Runs only when all three views were found.
      return new ItemWeatherOneDayBinding((ConstraintLayout) rootView, ivWeatherDayIcon,
          tvWeatherDay, tvWeatherDayTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
