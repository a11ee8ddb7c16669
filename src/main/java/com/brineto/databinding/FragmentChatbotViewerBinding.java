/*
 * Wraps the LinearLayout root of the fragment_chatbot_viewer layout without binding any child
 * views, so bind only rejects null and casts the root.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class FragmentChatbotViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentChatbotViewerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatbotViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatbotViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_chatbot_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatbotViewerBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView; a root that is not a
    // LinearLayout fails later, at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChatbotViewerBinding((LinearLayout) rootView);
  }
}
