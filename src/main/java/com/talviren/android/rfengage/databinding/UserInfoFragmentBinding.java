/*
 * Holds typed references to the user info form: six edit fields, a LinearLayout, a switch, a next
 * control and two text views under a ConstraintLayout root. inflate builds the tree from
 * R.layout.user_info_fragment and passes it to bind. bind looks up each child in a fixed order and
 * throws on the first one it cannot find. A returned holder therefore has every field set, and
 * callers read and write the form through these fields.
 */
package com.talviren.android.rfengage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.R;

public final class UserInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btNext;

  @NonNull
  public final AppCompatEditText etAge;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final LinearLayout etContainer;

  @NonNull
  public final AppCompatEditText etMail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * The resource ID here is R.id.switchPersistent, in camel case unlike the underscore IDs, so
   * renaming it in the layout also requires changing the lookup in bind.
   */
  @NonNull
  public final SwitchCompat switchPersistent;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final TextView tvSaveInfo;

  /**
   * This is the same ConstraintLayout as rootView. bind casts the root once for each of them.
   */
  @NonNull
  public final ConstraintLayout userInfo;

  private UserInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btNext, @NonNull AppCompatEditText etAge,
      @NonNull AppCompatEditText etCity, @NonNull LinearLayout etContainer,
      @NonNull AppCompatEditText etMail, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etNickname, @NonNull AppCompatEditText etPhone,
      @NonNull SwitchCompat switchPersistent, @NonNull AppCompatTextView tvQuestion,
      @NonNull TextView tvSaveInfo, @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etAge = etAge;
    this.etCity = etCity;
    this.etContainer = etContainer;
    this.etMail = etMail;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.switchPersistent = switchPersistent;
    this.tvQuestion = tvQuestion;
    this.tvSaveInfo = tvSaveInfo;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching afterwards requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // The lookups run in the order written, which decides which ID is reported when several are
      // missing. For example, with both et_age and et_phone absent, the exception names et_age,
      // because bind stops at the first failure.
      id = R.id.bt_next;
      AppCompatTextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_age;
      AppCompatEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_city;
      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_container;
      // et_container is found like the other children but typed as LinearLayout, so a layout that
      // changes its element type breaks the assignment with ClassCastException rather than the
      // missing-ID error.
      LinearLayout etContainer = ViewBindings.findChildViewById(rootView, id);
      if (etContainer == null) {
        break missingId;
      }

      id = R.id.et_mail;
      AppCompatEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.switchPersistent;
      SwitchCompat switchPersistent = ViewBindings.findChildViewById(rootView, id);
      if (switchPersistent == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_save_info;
      TextView tvSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout is therefore reported only when every child is present, unlike the
      // section bindings, which cast first.
      ConstraintLayout userInfo = (ConstraintLayout) rootView;

      return new UserInfoFragmentBinding((ConstraintLayout) rootView, btNext, etAge, etCity,
          etContainer, etMail, etName, etNickname, etPhone, switchPersistent, tvQuestion, tvSaveInfo,
          userInfo);
    }
    // If tv_save_info is the only missing view, id is R.id.tv_save_info and the message ends with
    // package:id/tv_save_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
