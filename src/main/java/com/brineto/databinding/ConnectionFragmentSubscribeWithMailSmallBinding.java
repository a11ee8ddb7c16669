/*
 * Binds the views of R.layout.connection_fragment_subscribe_with_mail_small to typed, non-null
 * fields: a CheckBox, two TextViews, a Button, five TextInputLayouts and five TextInputEditTexts.
 * The inflate overloads inflate the layout and call bind, which checks all fourteen child views in
 * a fixed order and throws on the first one missing. A returned instance therefore has every field
 * set. The TextInputLayout and TextInputEditText fields are bound separately. In Material
 * components, hints and errors are shown through a TextInputLayout, while typed text is read from
 * a TextInputEditText.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brineto.R;

public final class ConnectionFragmentSubscribeWithMailSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxRgpd;

  @NonNull
  public final TextView linkAccesToRules;

  @NonNull
  public final Button sendInfos;

  @NonNull
  public final TextInputLayout tilUserFirstname;

  @NonNull
  public final TextInputLayout tilUserLastname;

  @NonNull
  public final TextInputLayout tilUserMail;

  @NonNull
  public final TextInputLayout tilUserPass;

  @NonNull
  public final TextInputLayout tilUserPhone;

  @NonNull
  public final TextView tvSubscribeLabel;

  @NonNull
  public final TextInputEditText userFirstname;

  @NonNull
  public final TextInputEditText userLastname;

  @NonNull
  public final TextInputEditText userMail;

  @NonNull
  public final TextInputEditText userPass;

  @NonNull
  public final TextInputEditText userPhone;

  /**
   * Only bind calls this, after checking that each of the fourteen child views is non-null.
   */
  private ConnectionFragmentSubscribeWithMailSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxRgpd, @NonNull TextView linkAccesToRules, @NonNull Button sendInfos,
      @NonNull TextInputLayout tilUserFirstname, @NonNull TextInputLayout tilUserLastname,
      @NonNull TextInputLayout tilUserMail, @NonNull TextInputLayout tilUserPass,
      @NonNull TextInputLayout tilUserPhone, @NonNull TextView tvSubscribeLabel,
      @NonNull TextInputEditText userFirstname, @NonNull TextInputEditText userLastname,
      @NonNull TextInputEditText userMail, @NonNull TextInputEditText userPass,
      @NonNull TextInputEditText userPhone) {
    this.rootView = rootView;
    this.checkBoxRgpd = checkBoxRgpd;
    this.linkAccesToRules = linkAccesToRules;
    this.sendInfos = sendInfos;
    this.tilUserFirstname = tilUserFirstname;
    this.tilUserLastname = tilUserLastname;
    this.tilUserMail = tilUserMail;
    this.tilUserPass = tilUserPass;
    this.tilUserPhone = tilUserPhone;
    this.tvSubscribeLabel = tvSubscribeLabel;
    this.userFirstname = userFirstname;
    this.userLastname = userLastname;
    this.userMail = userMail;
    this.userPass = userPass;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionFragmentSubscribeWithMailSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionFragmentSubscribeWithMailSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout.connection_fragment_subscribe_with_mail_small, parent, false);
    // Calling this with attachToParent true needs a non-null parent, because addView is invoked on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionFragmentSubscribeWithMailSmallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is updated before every lookup, so after a break it holds the first missing view's id;
    // the checks follow field order, so if both sendInfos and userPhone are absent the error names
    // sendInfos.
    missingId: {
      id = R.id.checkBox_rgpd;
      CheckBox checkBoxRgpd = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRgpd == null) {
        break missingId;
      }

      id = R.id.link_acces_to_rules;
      TextView linkAccesToRules = ViewBindings.findChildViewById(rootView, id);
      if (linkAccesToRules == null) {
        break missingId;
      }

      id = R.id.sendInfos;
      Button sendInfos = ViewBindings.findChildViewById(rootView, id);
      if (sendInfos == null) {
        break missingId;
      }

      id = R.id.til_userFirstname;
      TextInputLayout tilUserFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tilUserFirstname == null) {
        break missingId;
      }

      id = R.id.til_userLastname;
      TextInputLayout tilUserLastname = ViewBindings.findChildViewById(rootView, id);
      if (tilUserLastname == null) {
        break missingId;
      }

      id = R.id.til_userMail;
      TextInputLayout tilUserMail = ViewBindings.findChildViewById(rootView, id);
      if (tilUserMail == null) {
        break missingId;
      }

      id = R.id.til_userPass;
      TextInputLayout tilUserPass = ViewBindings.findChildViewById(rootView, id);
      if (tilUserPass == null) {
        break missingId;
      }

      id = R.id.til_userPhone;
      TextInputLayout tilUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_label;
      TextView tvSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeLabel == null) {
        break missingId;
      }

      // Finding the five TextInputLayouts above does not prove these edit texts exist; each of the
      // five is checked on its own, so a missing one is reported under its own id.
      id = R.id.userFirstname;
      TextInputEditText userFirstname = ViewBindings.findChildViewById(rootView, id);
      if (userFirstname == null) {
        break missingId;
      }

      id = R.id.userLastname;
      TextInputEditText userLastname = ViewBindings.findChildViewById(rootView, id);
      if (userLastname == null) {
        break missingId;
      }

      id = R.id.userMail;
      TextInputEditText userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.userPass;
      TextInputEditText userPass = ViewBindings.findChildViewById(rootView, id);
      if (userPass == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextInputEditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeed; the cast throws ClassCastException, not the
      // missing-view error, if the root is not a RelativeLayout.
      return new ConnectionFragmentSubscribeWithMailSmallBinding((RelativeLayout) rootView,
          checkBoxRgpd, linkAccesToRules, sendInfos, tilUserFirstname, tilUserLastname, tilUserMail,
          tilUserPass, tilUserPhone, tvSubscribeLabel, userFirstname, userLastname, userMail,
          userPass, userPhone);
    }
    // getResourceName gives the id's package:type/entry name, so the NullPointerException message
    // names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
