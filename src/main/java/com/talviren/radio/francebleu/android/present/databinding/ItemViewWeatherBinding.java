/*
 * Binds a weather card: a ConstraintLayout root holding seven nested day layouts, humidity, wind
 * and UV text views, two separators, and the humidity and wind containers. inflate creates and
 * optionally attaches the layout, then delegates to bind. bind looks up every child by id in a
 * fixed order and wraps each day view in its own ItemWeatherOneDayBinding as soon as it is found.
 * The binding is built only when all nineteen lookups succeed. Otherwise a NullPointerException
 * names the first id that was absent.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * day1 to day7 are nested bindings, not views. Each is built by ItemWeatherOneDayBinding.bind
   * from the child with the matching day id.
   */
  @NonNull
  public final ItemWeatherOneDayBinding day1;

  @NonNull
  public final ItemWeatherOneDayBinding day2;

  @NonNull
  public final ItemWeatherOneDayBinding day3;

  @NonNull
  public final ItemWeatherOneDayBinding day4;

  @NonNull
  public final ItemWeatherOneDayBinding day5;

  @NonNull
  public final ItemWeatherOneDayBinding day6;

  @NonNull
  public final ItemWeatherOneDayBinding day7;

  /**
   * llHumidity, llWind and the text and separator views below are plain children found directly
   * under the root.
   */
  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final LinearLayout llWind;

  @NonNull
  public final View separatorWeather1;

  @NonNull
  public final View separatorWeather2;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvHumidityPercent;

  @NonNull
  public final TextView tvHumidityTitle;

  @NonNull
  public final TextView tvUv;

  @NonNull
  public final TextView tvUvTitle;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindTitle;

  @NonNull
  public final TextView tvWindUnity;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemViewWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemWeatherOneDayBinding day1, @NonNull ItemWeatherOneDayBinding day2,
      @NonNull ItemWeatherOneDayBinding day3, @NonNull ItemWeatherOneDayBinding day4,
      @NonNull ItemWeatherOneDayBinding day5, @NonNull ItemWeatherOneDayBinding day6,
      @NonNull ItemWeatherOneDayBinding day7, @NonNull LinearLayout llHumidity,
      @NonNull LinearLayout llWind, @NonNull View separatorWeather1,
      @NonNull View separatorWeather2, @NonNull TextView tvHumidity,
      @NonNull TextView tvHumidityPercent, @NonNull TextView tvHumidityTitle,
      @NonNull TextView tvUv, @NonNull TextView tvUvTitle, @NonNull TextView tvWind,
      @NonNull TextView tvWindTitle, @NonNull TextView tvWindUnity) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.llHumidity = llHumidity;
    this.llWind = llWind;
    this.separatorWeather1 = separatorWeather1;
    this.separatorWeather2 = separatorWeather2;
    this.tvHumidity = tvHumidity;
    this.tvHumidityPercent = tvHumidityPercent;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvUv = tvUv;
    this.tvUvTitle = tvUvTitle;
    this.tvWind = tvWind;
    this.tvWindTitle = tvWindTitle;
    this.tvWindUnity = tvWindUnity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value while parent supplies layout params. The
    // manual addView means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWeatherBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so the error path reports the lookup that failed, not
    // a later one.
    int id;
    // A lookup that returns null breaks out to the error code after this block, skipping every
    // later lookup and the constructor. Only a run where all nineteen children are found reaches
    // the return inside.
    missingId: {
      id = R.id.day1;
      View day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }
      // Each day view is bound as soon as it is found, so any exception from
      // ItemWeatherOneDayBinding.bind propagates from here before the later ids are checked.
      ItemWeatherOneDayBinding binding_day1 = ItemWeatherOneDayBinding.bind(day1);

      id = R.id.day2;
      View day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }
      ItemWeatherOneDayBinding binding_day2 = ItemWeatherOneDayBinding.bind(day2);

      id = R.id.day3;
      View day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }
      ItemWeatherOneDayBinding binding_day3 = ItemWeatherOneDayBinding.bind(day3);

      id = R.id.day4;
      View day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }
      ItemWeatherOneDayBinding binding_day4 = ItemWeatherOneDayBinding.bind(day4);

      id = R.id.day5;
      View day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }
      ItemWeatherOneDayBinding binding_day5 = ItemWeatherOneDayBinding.bind(day5);

      id = R.id.day6;
      View day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }
      ItemWeatherOneDayBinding binding_day6 = ItemWeatherOneDayBinding.bind(day6);

      id = R.id.day7;
      View day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }
      ItemWeatherOneDayBinding binding_day7 = ItemWeatherOneDayBinding.bind(day7);

      // Plain view lookups start only after all seven days are bound. Example: if tv_uv is
      // missing, the seven day bindings and the seven views before it have already been resolved,
      // and they are dropped when the exception is thrown.
      id = R.id.ll_humidity;
      LinearLayout llHumidity = ViewBindings.findChildViewById(rootView, id);
      if (llHumidity == null) {
        break missingId;
      }

      id = R.id.ll_wind;
      LinearLayout llWind = ViewBindings.findChildViewById(rootView, id);
      if (llWind == null) {
        break missingId;
      }

      id = R.id.separator_weather_1;
      View separatorWeather1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorWeather1 == null) {
        break missingId;
      }

      id = R.id.separator_weather_2;
      View separatorWeather2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorWeather2 == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity_percent;
      TextView tvHumidityPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityPercent == null) {
        break missingId;
      }

      id = R.id.tv_humidity_title;
      TextView tvHumidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityTitle == null) {
        break missingId;
      }

      id = R.id.tv_uv;
      TextView tvUv = ViewBindings.findChildViewById(rootView, id);
      if (tvUv == null) {
        break missingId;
      }

      id = R.id.tv_uv_title;
      TextView tvUvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_title;
      TextView tvWindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWindTitle == null) {
        break missingId;
      }

      id = R.id.tv_wind_unity;
      TextView tvWindUnity = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnity == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // tvWind and tvWindTitle, would still compile but store the wrong views in those fields. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemViewWeatherBinding((ConstraintLayout) rootView, binding_day1, binding_day2,
          binding_day3, binding_day4, binding_day5, binding_day6, binding_day7, llHumidity, llWind,
          separatorWeather1, separatorWeather2, tvHumidity, tvHumidityPercent, tvHumidityTitle,
          tvUv, tvUvTitle, tvWind, tvWindTitle, tvWindUnity);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name, so the
    // message identifies which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
