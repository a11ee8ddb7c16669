/*
 * Gives typed access to the views of the video_splash_activity_large layout, with the same fields,
 * lookup order and failure handling as VideoSplashActivityBinding. The two share no type other
 * than ViewBinding, so code written against one class cannot accept the other. Either inflate
 * overload inflates the large layout and passes the root to bind. bind finds each required child
 * by id, builds a nested binding for the environment selector, and constructs the object only when
 * nothing is missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Instances are immutable: the fields are final, and bind is the single path to the private
 * constructor.
 */
public final class VideoSplashActivityLargeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final ImageView backgroundSplash;

  @NonNull
  public final Button btnShowLogin;

  @NonNull
  public final Button btnShowRegisterProspect;

  @NonNull
  public final ImageView buttonShowPassword;

  @NonNull
  public final TextView displayPolicy;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final EditText impersonateEmail;

  @NonNull
  public final ImageView ivTestAnimation;

  @NonNull
  public final ImageView ivTestAnimation2;

  @NonNull
  public final LinearLayout llContainerLogin;

  @NonNull
  public final Button loginButtonMail;

  @NonNull
  public final View loginViewMiddleCenter;

  @NonNull
  public final TextView motDePasseOublie;

  @NonNull
  public final CheckBox policyCheckbox;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final RelativeLayout rlLoginContainerEdit;

  @NonNull
  public final RelativeLayout rlSplashContainerMovement;

  /**
   * A binding object for the selectable_env_container subtree; the container view itself is not
   * stored as a field.
   */
  @NonNull
  public final SelectableEnvironmentLayoutBinding selectableEnvContainer;

  @NonNull
  public final EditText userMail;

  @NonNull
  public final EditText userPass;

  private VideoSplashActivityLargeBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull ImageView backgroundSplash, @NonNull Button btnShowLogin,
      @NonNull Button btnShowRegisterProspect, @NonNull ImageView buttonShowPassword,
      @NonNull TextView displayPolicy, @NonNull FrameLayout fragmentContainer,
      @NonNull EditText impersonateEmail, @NonNull ImageView ivTestAnimation,
      @NonNull ImageView ivTestAnimation2, @NonNull LinearLayout llContainerLogin,
      @NonNull Button loginButtonMail, @NonNull View loginViewMiddleCenter,
      @NonNull TextView motDePasseOublie, @NonNull CheckBox policyCheckbox,
      @NonNull LinearLayout policyLayout, @NonNull RelativeLayout rlLoginContainerEdit,
      @NonNull RelativeLayout rlSplashContainerMovement,
      @NonNull SelectableEnvironmentLayoutBinding selectableEnvContainer,
      @NonNull EditText userMail, @NonNull EditText userPass) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundSplash = backgroundSplash;
    this.btnShowLogin = btnShowLogin;
    this.btnShowRegisterProspect = btnShowRegisterProspect;
    this.buttonShowPassword = buttonShowPassword;
    this.displayPolicy = displayPolicy;
    this.fragmentContainer = fragmentContainer;
    this.impersonateEmail = impersonateEmail;
    this.ivTestAnimation = ivTestAnimation;
    this.ivTestAnimation2 = ivTestAnimation2;
    this.llContainerLogin = llContainerLogin;
    this.loginButtonMail = loginButtonMail;
    this.loginViewMiddleCenter = loginViewMiddleCenter;
    this.motDePasseOublie = motDePasseOublie;
    this.policyCheckbox = policyCheckbox;
    this.policyLayout = policyLayout;
    this.rlLoginContainerEdit = rlLoginContainerEdit;
    this.rlSplashContainerMovement = rlSplashContainerMovement;
    this.selectableEnvContainer = selectableEnvContainer;
    this.userMail = userMail;
    this.userPass = userPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Each call returns the same root instance, typed as RelativeLayout instead of the interface's
    // View.
    return rootView;
  }

  @NonNull
  public static VideoSplashActivityLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSplashActivityLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout
    // parameters here, and attaching happens in the check below.
    View root = inflater.inflate(R.layout.video_splash_activity_large, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException; a true
    // flag therefore needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view is reported only after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, since the constructor call
   * casts it. When several views are missing, only the first in lookup order is reported; for
   * example, missing btn_show_login and userMail yields a message for btn_show_login.
   */
  @NonNull
  public static VideoSplashActivityLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup, so a break leaves id holding the id of the view
      // that was not found.
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background_splash;
      ImageView backgroundSplash = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSplash == null) {
        break missingId;
      }

      id = R.id.btn_show_login;
      Button btnShowLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLogin == null) {
        break missingId;
      }

      id = R.id.btn_show_register_prospect;
      Button btnShowRegisterProspect = ViewBindings.findChildViewById(rootView, id);
      if (btnShowRegisterProspect == null) {
        break missingId;
      }

      id = R.id.button_show_password;
      ImageView buttonShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPassword == null) {
        break missingId;
      }

      id = R.id.displayPolicy;
      TextView displayPolicy = ViewBindings.findChildViewById(rootView, id);
      if (displayPolicy == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.impersonateEmail;
      EditText impersonateEmail = ViewBindings.findChildViewById(rootView, id);
      if (impersonateEmail == null) {
        break missingId;
      }

      id = R.id.iv_test_animation;
      ImageView ivTestAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivTestAnimation == null) {
        break missingId;
      }

      id = R.id.iv_test_animation2;
      ImageView ivTestAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTestAnimation2 == null) {
        break missingId;
      }

      id = R.id.ll_container_login;
      LinearLayout llContainerLogin = ViewBindings.findChildViewById(rootView, id);
      if (llContainerLogin == null) {
        break missingId;
      }

      id = R.id.login_button_mail;
      Button loginButtonMail = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonMail == null) {
        break missingId;
      }

      id = R.id.login_view_middle_center;
      View loginViewMiddleCenter = ViewBindings.findChildViewById(rootView, id);
      if (loginViewMiddleCenter == null) {
        break missingId;
      }

      id = R.id.motDePasseOublie;
      TextView motDePasseOublie = ViewBindings.findChildViewById(rootView, id);
      if (motDePasseOublie == null) {
        break missingId;
      }

      id = R.id.policyCheckbox;
      CheckBox policyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckbox == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.rl_login_container_edit;
      RelativeLayout rlLoginContainerEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginContainerEdit == null) {
        break missingId;
      }

      id = R.id.rl_splash_container_movement;
      RelativeLayout rlSplashContainerMovement = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashContainerMovement == null) {
        break missingId;
      }

      id = R.id.selectable_env_container;
      // Kept as a plain View; it is only the input to the nested binding built below.
      View selectableEnvContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectableEnvContainer == null) {
        break missingId;
      }
      // The nested bind sees a non-null view thanks to the check above; anything it throws is not
      // caught, and it comes before the userMail and userPass lookups.
      SelectableEnvironmentLayoutBinding binding_selectableEnvContainer = SelectableEnvironmentLayoutBinding.bind(selectableEnvContainer);

      id = R.id.userMail;
      EditText userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.userPass;
      EditText userPass = ViewBindings.findChildViewById(rootView, id);
      if (userPass == null) {
        break missingId;
      }

      // Argument order must match the constructor: several parameters share a type, for instance
      // the four Buttons, so a misordered call would still compile.
      return new VideoSplashActivityLargeBinding((RelativeLayout) rootView, back, backgroundSplash,
          btnShowLogin, btnShowRegisterProspect, buttonShowPassword, displayPolicy,
          fragmentContainer, impersonateEmail, ivTestAnimation, ivTestAnimation2, llContainerLogin,
          loginButtonMail, loginViewMiddleCenter, motDePasseOublie, policyCheckbox, policyLayout,
          rlLoginContainerEdit, rlSplashContainerMovement, binding_selectableEnvContainer, userMail,
          userPass);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/back when back
    // is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout without a required view is caught as soon as it
    // is bound, not when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
