/*
 * Binds user_info_fragment, whose root is a ScrollView. It holds the next view, the consent check
 * box with its label and error label, six text inputs with six input layouts, and the persist
 * switch. inflate builds the tree and hands the root to bind. bind searches seventeen ids in a
 * fixed order and builds the binding only when all are found; otherwise it throws naming the first
 * one missing.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talviren.android.rfengage.ui.R;

/**
 * Typed references to the views of user_info_fragment. Once bind returns, every field is
 * non-null.
 */
public final class UserInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btNext;

  @NonNull
  public final AppCompatCheckBox consentCheckBox;

  @NonNull
  public final AppCompatTextView consentLabel;

  @NonNull
  public final AppCompatTextView consentLabelError;

  /**
   * bind finds each et and il view separately by its own id; nothing here ties an edit text to the
   * input layout with the same suffix.
   */
  @NonNull
  public final TextInputEditText etAge;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout ilAge;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilMail;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilNickname;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final SwitchCompat switchPersistent;

  /**
   * Takes the seventeen views in the order bind finds them; only bind calls it, so none is null.
   */
  private UserInfoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btNext,
      @NonNull AppCompatCheckBox consentCheckBox,
      @NonNull AppCompatTextView consentLabel,
      @NonNull AppCompatTextView consentLabelError,
      @NonNull TextInputEditText etAge,
      @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etMail,
      @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNickname,
      @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout ilAge,
      @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilMail,
      @NonNull TextInputLayout ilName,
      @NonNull TextInputLayout ilNickname,
      @NonNull TextInputLayout ilPhone,
      @NonNull SwitchCompat switchPersistent) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.consentCheckBox = consentCheckBox;
    this.consentLabel = consentLabel;
    this.consentLabelError = consentLabelError;
    this.etAge = etAge;
    this.etCity = etCity;
    this.etMail = etMail;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.ilAge = ilAge;
    this.ilCity = ilCity;
    this.ilMail = ilMail;
    this.ilName = ilName;
    this.ilNickname = ilNickname;
    this.ilPhone = ilPhone;
    this.switchPersistent = switchPersistent;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers reach ScrollView methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the ScrollView root gets no layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the ScrollView itself. With true, the
    // inflater would return parent instead and the cast in bind would fail.
    View root = inflater.inflate(R.layout.user_info_fragment, parent, false);
    // attachToParent true requires a non-null parent, which receives the root here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then searches; a null result breaks out of the block with id
    // still naming the view not found. For example, a layout without et_mail fails at the seventh
    // step after bt_next through et_city were found, and il_age onward are never searched.
    missingId: {
      id = R.id.bt_next;
      AppCompatTextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.consent_check_box;
      AppCompatCheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = R.id.consent_label;
      AppCompatTextView consentLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentLabel == null) {
        break missingId;
      }

      id = R.id.consent_label_error;
      AppCompatTextView consentLabelError = ViewBindings.findChildViewById(rootView, id);
      if (consentLabelError == null) {
        break missingId;
      }

      id = R.id.et_age;
      TextInputEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_mail;
      TextInputEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      TextInputEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.il_age;
      TextInputLayout ilAge = ViewBindings.findChildViewById(rootView, id);
      if (ilAge == null) {
        break missingId;
      }

      id = R.id.il_city;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.il_mail;
      TextInputLayout ilMail = ViewBindings.findChildViewById(rootView, id);
      if (ilMail == null) {
        break missingId;
      }

      id = R.id.il_name;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.il_nickname;
      TextInputLayout ilNickname = ViewBindings.findChildViewById(rootView, id);
      if (ilNickname == null) {
        break missingId;
      }

      id = R.id.il_phone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      id = R.id.switchPersistent;
      SwitchCompat switchPersistent = ViewBindings.findChildViewById(rootView, id);
      if (switchPersistent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ScrollView, even when
      // every id was found.
      return new UserInfoFragmentBinding((ScrollView) rootView, btNext, consentCheckBox,
          consentLabel, consentLabelError, etAge, etCity, etMail, etName, etNickname, etPhone, ilAge,
          ilCity, ilMail, ilName, ilNickname, ilPhone, switchPersistent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of only the first missing id, so a layout missing
    // several views reports them one bind at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
