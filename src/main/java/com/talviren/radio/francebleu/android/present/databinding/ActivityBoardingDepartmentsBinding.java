/*
 * Binds R.layout.activity_boarding_departments, whose root is a MotionLayout, to typed fields.
 * These cover the app logo, the department text views and icon, the department RecyclerView and a
 * DepartmentSearchComponent. inflate produces the root view and passes it to bind. bind checks
 * nine child ids in turn and constructs the binding only once every one resolves; otherwise it
 * throws a NullPointerException built from the first id that failed. boardingMotion is the root
 * itself, so it and getRoot() return the same MotionLayout.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.DepartmentSearchComponent;

/**
 * Every field is final and set once in the private constructor, and both inflate overloads go
 * through bind, so every instance comes from a successful bind.
 */
public final class ActivityBoardingDepartmentsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final MotionLayout boardingMotion;

  @NonNull
  public final AppCompatTextView departmentDescription;

  @NonNull
  public final AppCompatTextView departmentEmpty;

  @NonNull
  public final ImageView departmentIcon;

  @NonNull
  public final AppCompatTextView departmentLabel;

  @NonNull
  public final RecyclerView departmentList;

  @NonNull
  public final AppCompatTextView departmentResult;

  @NonNull
  public final DepartmentSearchComponent departmentSearch;

  @NonNull
  public final AppCompatTextView departmentTitle;

  private ActivityBoardingDepartmentsBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView appLogo, @NonNull MotionLayout boardingMotion,
      @NonNull AppCompatTextView departmentDescription,
      @NonNull AppCompatTextView departmentEmpty, @NonNull ImageView departmentIcon,
      @NonNull AppCompatTextView departmentLabel, @NonNull RecyclerView departmentList,
      @NonNull AppCompatTextView departmentResult,
      @NonNull DepartmentSearchComponent departmentSearch,
      @NonNull AppCompatTextView departmentTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.boardingMotion = boardingMotion;
    this.departmentDescription = departmentDescription;
    this.departmentEmpty = departmentEmpty;
    this.departmentIcon = departmentIcon;
    this.departmentLabel = departmentLabel;
    this.departmentList = departmentList;
    this.departmentResult = departmentResult;
    this.departmentSearch = departmentSearch;
    this.departmentTitle = departmentTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root is left detached, and XML layout
    // params on it are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked for, so the parent only supplies layout
    // params. Attaching is done just below, and only when attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_boarding_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingDepartmentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first failure exits the block. For example, if both
    // department_icon and department_list were missing, id would still hold R.id.department_icon
    // when the break fires, and the message would name only that id.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root is not a MotionLayout
      // fails here with a ClassCastException instead of the missing-view exception.
      MotionLayout boardingMotion = (MotionLayout) rootView;

      id = R.id.department_description;
      AppCompatTextView departmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (departmentDescription == null) {
        break missingId;
      }

      id = R.id.department_empty;
      AppCompatTextView departmentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (departmentEmpty == null) {
        break missingId;
      }

      id = R.id.department_icon;
      ImageView departmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (departmentIcon == null) {
        break missingId;
      }

      id = R.id.department_label;
      AppCompatTextView departmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (departmentLabel == null) {
        break missingId;
      }

      id = R.id.department_list;
      RecyclerView departmentList = ViewBindings.findChildViewById(rootView, id);
      if (departmentList == null) {
        break missingId;
      }

      id = R.id.department_result;
      AppCompatTextView departmentResult = ViewBindings.findChildViewById(rootView, id);
      if (departmentResult == null) {
        break missingId;
      }

      id = R.id.department_search;
      // findChildViewById is generic, so this assignment fixes the expected class. A view with
      // this id but of another class raises a ClassCastException here rather than yielding null.
      DepartmentSearchComponent departmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (departmentSearch == null) {
        break missingId;
      }

      id = R.id.department_title;
      AppCompatTextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field even though boardingMotion already holds the
      // same object. The argument order must match the constructor's parameter list.
      return new ActivityBoardingDepartmentsBinding((MotionLayout) rootView, appLogo,
          boardingMotion, departmentDescription, departmentEmpty, departmentIcon, departmentLabel,
          departmentList, departmentResult, departmentSearch, departmentTitle);
    }
    // Reached only by a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
