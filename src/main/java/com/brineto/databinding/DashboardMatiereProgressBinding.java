/*
 * Binds the dashboard_matiere_progress layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up a progress bar and two text views by ID and only
 * then builds the binding. Callers read the public fields and getRoot, and every reference is
 * fixed once construction succeeds. A missing view aborts with an exception, so a partial binding
 * is never returned.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class DashboardMatiereProgressBinding implements ViewBinding {
  /**
   * The root is held privately and exposed through getRoot, whose return type is RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbMatiereProgress;

  @NonNull
  public final TextView tvMatiereName;

  @NonNull
  public final TextView tvMatiereProgressValue;

  private DashboardMatiereProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbMatiereProgress, @NonNull TextView tvMatiereName,
      @NonNull TextView tvMatiereProgressValue) {
    this.rootView = rootView;
    this.pbMatiereProgress = pbMatiereProgress;
    this.tvMatiereName = tvMatiereName;
    this.tvMatiereProgressValue = tvMatiereProgressValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMatiereProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMatiereProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters, and attaching is then
    // done by hand; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dashboard_matiere_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMatiereProgressBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when the labelled block is left early it names the
    // missing view; only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.pb_matiere_progress;
      ProgressBar pbMatiereProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMatiereProgress == null) {
        break missingId;
      }

      id = R.id.tv_matiere_name;
      TextView tvMatiereName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatiereName == null) {
        break missingId;
      }

      id = R.id.tv_matiere_progress_value;
      TextView tvMatiereProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMatiereProgressValue == null) {
        break missingId;
      }

      return new DashboardMatiereProgressBinding((RelativeLayout) rootView, pbMatiereProgress,
          tvMatiereName, tvMatiereProgressValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
