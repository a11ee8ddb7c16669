/*
 * Gathers the views of the video_splash_activity layout into one object whose final fields give
 * typed access to each of them. Both inflate overloads build the tree from that layout and pass
 * its root to bind, which can also be called on a tree inflated elsewhere. bind looks up every
 * required child by id in a fixed order, wraps the environment selector subtree in a nested
 * binding, and calls the private constructor only once all lookups succeed. The first view found
 * missing stops the lookup and is reported by resource name in a NullPointerException.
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
 * Every field is final and set once, so an instance stays tied to the single tree that bind
 * received; a newly inflated tree needs a new instance.
 */
public final class VideoSplashActivityBinding implements ViewBinding {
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
   * Holds the nested binding built from the selectable_env_container view rather than that view
   * itself, which this class does not keep.
   */
  @NonNull
  public final SelectableEnvironmentLayoutBinding selectableEnvContainer;

  @NonNull
  public final EditText userMail;

  @NonNull
  public final EditText userPass;

  private VideoSplashActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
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
    // Returns the RelativeLayout that bind received, narrowed from the View type the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static VideoSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it create layout parameters fitting
    // that parent yet leaves the root detached, so attaching is decided by the step below.
    View root = inflater.inflate(R.layout.video_splash_activity, parent, false);
    // With attachToParent true the parent must be non-null, since addView on a null parent throws
    // NullPointerException despite the @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, or the final cast throws
   * ClassCastException. The lookup order decides which id is reported: with both back and userPass
   * absent, the message names back alone.
   */
  @NonNull
  public static VideoSplashActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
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
      // Looked up as a plain View because it only feeds the nested binding below.
      View selectableEnvContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectableEnvContainer == null) {
        break missingId;
      }
      // Runs only after the null check above and before userMail and userPass are looked up, so an
      // exception from the nested bind leaves this method before those two are checked.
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

      // The argument order must follow the constructor exactly: four parameters are Buttons and
      // three are EditTexts, so a swap among them would still compile.
      return new VideoSplashActivityBinding((RelativeLayout) rootView, back, backgroundSplash,
          btnShowLogin, btnShowRegisterProspect, buttonShowPassword, displayPolicy,
          fragmentContainer, impersonateEmail, ivTestAnimation, ivTestAnimation2, llContainerLogin,
          loginButtonMail, loginViewMiddleCenter, motDePasseOublie, policyCheckbox, policyLayout,
          rlLoginContainerEdit, rlSplashContainerMovement, binding_selectableEnvContainer, userMail,
          userPass);
    }
    // Converts the id left by the failed lookup into its resource name, of the form
    // package:id/userPass when userPass is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking a required view fails here at bind time rather
    // than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
