package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentEventCampusParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerParticipants;

  private FragmentEventCampusParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerParticipants) {
    this.rootView = rootView;
    this.recyclerParticipants = recyclerParticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventCampusParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventCampusParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout params. The addView below attaches exactly once, and only when the flag is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_campus_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventCampusParticipantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup happens here, so on failure the exception always names
      // recycler_participants.
      id = R.id.recycler_participants;
      RecyclerView recyclerParticipants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParticipants == null) {
        break missingId;
      }

      return new FragmentEventCampusParticipantsBinding((ConstraintLayout) rootView,
          recyclerParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
