package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ProgressToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llToggleButton;

  @NonNull
  public final ToggleButton tbDoing;

  @NonNull
  public final ToggleButton tbDone;

  @NonNull
  public final ToggleButton tbTodo;

  private ProgressToggleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llToggleButton, @NonNull ToggleButton tbDoing,
      @NonNull ToggleButton tbDone, @NonNull ToggleButton tbTodo) {
    this.rootView = rootView;
    this.llToggleButton = llToggleButton;
    this.tbDoing = tbDoing;
    this.tbDone = tbDone;
    this.tbTodo = tbTodo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; attaching happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressToggleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.ll_toggle_button;
      // findChildViewById searches the root's descendants, so lookups succeed at any depth below
      // the root, not only for direct children.
      LinearLayout llToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (llToggleButton == null) {
        break missingId;
      }

      id = R.id.tb_doing;
      ToggleButton tbDoing = ViewBindings.findChildViewById(rootView, id);
      if (tbDoing == null) {
        break missingId;
      }

      id = R.id.tb_done;
      ToggleButton tbDone = ViewBindings.findChildViewById(rootView, id);
      if (tbDone == null) {
        break missingId;
      }

      id = R.id.tb_todo;
      ToggleButton tbTodo = ViewBindings.findChildViewById(rootView, id);
      if (tbTodo == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all four lookups; any other root type throws
      // ClassCastException here.
      return new ProgressToggleLayoutBinding((RelativeLayout) rootView, llToggleButton, tbDoing,
          tbDone, tbTodo);
    }
    // For example, with tb_done absent, the lookups for ll_toggle_button and tb_doing pass, id is
    // R.id.tb_done here, and tb_todo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
