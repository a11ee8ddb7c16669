/*
 * Inflates the self-care screen, whose root is a ScrollView, and keeps typed references to ten
 * descendants: three LinearLayout containers plus a header and a footer, a divider, and text views
 * for the FAQ link, opening hours, phone number, a title and one more label. Either inflate
 * overload passes the new root to bind. bind looks up every child in a fixed order and only then
 * constructs the holder. Every field is required, so callers get either a complete binding or an
 * exception naming the first absent ID.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.brineto.R;

public final class FragmentSelfCareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerCards;

  @NonNull
  public final MaterialDivider dividerSelfcare;

  @NonNull
  public final LinearLayout footerSelfcare;

  @NonNull
  public final LinearLayout headerSelfcare;

  @NonNull
  public final TextView linkFaq;

  @NonNull
  public final TextView openingHoursDays;

  @NonNull
  public final TextView phoneNumberSra;

  @NonNull
  public final LinearLayout selfcareContainer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleContact;

  /**
   * Private so that only bind can construct this, with every argument already checked for null.
   */
  private FragmentSelfCareBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerCards, @NonNull MaterialDivider dividerSelfcare,
      @NonNull LinearLayout footerSelfcare, @NonNull LinearLayout headerSelfcare,
      @NonNull TextView linkFaq, @NonNull TextView openingHoursDays,
      @NonNull TextView phoneNumberSra, @NonNull LinearLayout selfcareContainer,
      @NonNull TextView textView3, @NonNull TextView titleContact) {
    this.rootView = rootView;
    this.containerCards = containerCards;
    this.dividerSelfcare = dividerSelfcare;
    this.footerSelfcare = footerSelfcare;
    this.headerSelfcare = headerSelfcare;
    this.linkFaq = linkFaq;
    this.openingHoursDays = openingHoursDays;
    this.phoneNumberSra = phoneNumberSra;
    this.selfcareContainer = selfcareContainer;
    this.textView3 = textView3;
    this.titleContact = titleContact;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params and is not attached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attach is false
    // here and addView below does it. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run container_cards, divider_selfcare, footer_selfcare, header_selfcare, link_faq,
    // opening_hours_days, phone_number_sra, selfcare_container, textView_3, title_contact. A break
    // leaves id at the failing entry. If only phone_number_sra is absent, the exception names it
    // even though three later IDs are never checked.
    missingId: {
      id = R.id.container_cards;
      LinearLayout containerCards = ViewBindings.findChildViewById(rootView, id);
      if (containerCards == null) {
        break missingId;
      }

      id = R.id.divider_selfcare;
      MaterialDivider dividerSelfcare = ViewBindings.findChildViewById(rootView, id);
      if (dividerSelfcare == null) {
        break missingId;
      }

      id = R.id.footer_selfcare;
      LinearLayout footerSelfcare = ViewBindings.findChildViewById(rootView, id);
      if (footerSelfcare == null) {
        break missingId;
      }

      id = R.id.header_selfcare;
      LinearLayout headerSelfcare = ViewBindings.findChildViewById(rootView, id);
      if (headerSelfcare == null) {
        break missingId;
      }

      id = R.id.link_faq;
      TextView linkFaq = ViewBindings.findChildViewById(rootView, id);
      if (linkFaq == null) {
        break missingId;
      }

      id = R.id.opening_hours_days;
      TextView openingHoursDays = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursDays == null) {
        break missingId;
      }

      id = R.id.phone_number_sra;
      TextView phoneNumberSra = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSra == null) {
        break missingId;
      }

      id = R.id.selfcare_container;
      LinearLayout selfcareContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfcareContainer == null) {
        break missingId;
      }

      // The resource ID textView_3 is bound to the field textView3, so searching for one name will
      // not find the other.
      id = R.id.textView_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title_contact;
      TextView titleContact = ViewBindings.findChildViewById(rootView, id);
      if (titleContact == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new FragmentSelfCareBinding((ScrollView) rootView, containerCards, dividerSelfcare,
          footerSelfcare, headerSelfcare, linkFaq, openingHoursDays, phoneNumberSra,
          selfcareContainer, textView3, titleContact);
    }
    // getResourceName yields a package:id/entry name, which makes the message readable rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
