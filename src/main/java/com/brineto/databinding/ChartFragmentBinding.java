/*
 * Binds the chart_fragment layout to typed references for its root ScrollView and the child views
 * the class exposes. Both inflate overloads build the view tree from R.layout.chart_fragment and
 * pass its root to bind. bind looks up each child by resource id and either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not find.
 * Every field is final and is set once by the private constructor, so instances come only from
 * inflate or bind. Callers then read the public fields directly and use getRoot to reach the
 * ScrollView.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.tabs.TabLayout;
import com.brineto.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Holds one reference per bound view and no other state; a binding stays tied to the view tree it
 * was built from, so a new tree needs a new binding from bind or inflate.
 */
public final class ChartFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts whatever root it is given to ScrollView, so a layout whose
   * root is another view type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up first in bind, so when several ids are absent the error message names this one
   * before any later field's id.
   */
  @NonNull
  public final TextView DateDebut;

  @NonNull
  public final TextView DateFin;

  @NonNull
  public final RelativeLayout apprenticeAssiduityContent;

  @NonNull
  public final CardView apprenticeAssiduityWidgetCardview;

  @NonNull
  public final RelativeLayout assiduityContent;

  @NonNull
  public final TextView assiduityTitle;

  @NonNull
  public final CardView assiduityWidgetCardview;

  @NonNull
  public final BarChart bcBarChart;

  @NonNull
  public final ImageButton btnInfoRankHallOfFame;

  @NonNull
  public final CardView containerBlogPager;

  @NonNull
  public final CardView containerHallOfFame;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ImageView imageTrophy;

  @NonNull
  public final TextView lastOpen1;

  /**
   * Each lastOpenN TextView has a matching lastOpenNContainer CardView, and bind requires both of
   * every pair; a layout holding the text without its card fails to bind.
   */
  @NonNull
  public final CardView lastOpen1Container;

  @NonNull
  public final TextView lastOpen2;

  @NonNull
  public final CardView lastOpen2Container;

  @NonNull
  public final TextView lastOpen3;

  @NonNull
  public final CardView lastOpen3Container;

  @NonNull
  public final TextView lastOpen4;

  @NonNull
  public final CardView lastOpen4Container;

  @NonNull
  public final TextView lastOpen5;

  @NonNull
  public final CardView lastOpen5Container;

  @NonNull
  public final LinearLayout layoutDatePicker;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final LinearLayout mapage;

  @NonNull
  public final LinearLayout matiereProgression;

  /**
   * nextLive1 to nextLive5 are five separate required TextViews rather than a list, so a layout
   * with fewer of them fails in bind at the first absent one.
   */
  @NonNull
  public final TextView nextLive1;

  @NonNull
  public final TextView nextLive2;

  @NonNull
  public final TextView nextLive3;

  @NonNull
  public final TextView nextLive4;

  @NonNull
  public final TextView nextLive5;

  @NonNull
  public final TextView noCoursOpen;

  @NonNull
  public final TextView noNextLiveOpen;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final RadarChart radarChart;

  /**
   * The group and its three RadioButtons below are bound independently by id; bind checks only
   * that each id exists under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final RadioButton sgDay;

  @NonNull
  public final RadioButton sgMonth;

  @NonNull
  public final RadioButton sgWeek;

  /**
   * Bound as a plain Spinner; bind attaches no adapter or listener, so it holds whatever the
   * layout inflated until the caller configures it.
   */
  @NonNull
  public final Spinner spinnerParcours;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView titleBlog;

  @NonNull
  public final TextView titleHallOfFame;

  @NonNull
  public final TextView titleLastOpen;

  @NonNull
  public final TextView titleMatiereProgress;

  @NonNull
  public final TextView titleNextLive;

  @NonNull
  public final TextView titlePeriod;

  @NonNull
  public final TextView titlePosition;

  @NonNull
  public final TextView titleRadarChart;

  @NonNull
  public final TextView titleTotalConnexion;

  /**
   * Last field in lookup order, so bind reaches it only after every other view has been found.
   */
  @NonNull
  public final ViewPager viewpager;

  private ChartFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView DateDebut,
      @NonNull TextView DateFin, @NonNull RelativeLayout apprenticeAssiduityContent,
      @NonNull CardView apprenticeAssiduityWidgetCardview,
      @NonNull RelativeLayout assiduityContent, @NonNull TextView assiduityTitle,
      @NonNull CardView assiduityWidgetCardview, @NonNull BarChart bcBarChart,
      @NonNull ImageButton btnInfoRankHallOfFame, @NonNull CardView containerBlogPager,
      @NonNull CardView containerHallOfFame, @NonNull ImageView imageTime,
      @NonNull ImageView imageTrophy, @NonNull TextView lastOpen1,
      @NonNull CardView lastOpen1Container, @NonNull TextView lastOpen2,
      @NonNull CardView lastOpen2Container, @NonNull TextView lastOpen3,
      @NonNull CardView lastOpen3Container, @NonNull TextView lastOpen4,
      @NonNull CardView lastOpen4Container, @NonNull TextView lastOpen5,
      @NonNull CardView lastOpen5Container, @NonNull LinearLayout layoutDatePicker,
      @NonNull RelativeLayout layoutTime, @NonNull LinearLayout mapage,
      @NonNull LinearLayout matiereProgression, @NonNull TextView nextLive1,
      @NonNull TextView nextLive2, @NonNull TextView nextLive3, @NonNull TextView nextLive4,
      @NonNull TextView nextLive5, @NonNull TextView noCoursOpen, @NonNull TextView noNextLiveOpen,
      @NonNull PieChart piechart, @NonNull RadarChart radarChart,
      @NonNull SegmentedGroup segmentedGroup, @NonNull RadioButton sgDay,
      @NonNull RadioButton sgMonth, @NonNull RadioButton sgWeek, @NonNull Spinner spinnerParcours,
      @NonNull TabLayout tabDots, @NonNull TextView titleBlog, @NonNull TextView titleHallOfFame,
      @NonNull TextView titleLastOpen, @NonNull TextView titleMatiereProgress,
      @NonNull TextView titleNextLive, @NonNull TextView titlePeriod,
      @NonNull TextView titlePosition, @NonNull TextView titleRadarChart,
      @NonNull TextView titleTotalConnexion, @NonNull ViewPager viewpager) {
    // Plain reference assignment in parameter order; the references point at the live views in the
    // inflated tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.DateDebut = DateDebut;
    this.DateFin = DateFin;
    this.apprenticeAssiduityContent = apprenticeAssiduityContent;
    this.apprenticeAssiduityWidgetCardview = apprenticeAssiduityWidgetCardview;
    this.assiduityContent = assiduityContent;
    this.assiduityTitle = assiduityTitle;
    this.assiduityWidgetCardview = assiduityWidgetCardview;
    this.bcBarChart = bcBarChart;
    this.btnInfoRankHallOfFame = btnInfoRankHallOfFame;
    this.containerBlogPager = containerBlogPager;
    this.containerHallOfFame = containerHallOfFame;
    this.imageTime = imageTime;
    this.imageTrophy = imageTrophy;
    this.lastOpen1 = lastOpen1;
    this.lastOpen1Container = lastOpen1Container;
    this.lastOpen2 = lastOpen2;
    this.lastOpen2Container = lastOpen2Container;
    this.lastOpen3 = lastOpen3;
    this.lastOpen3Container = lastOpen3Container;
    this.lastOpen4 = lastOpen4;
    this.lastOpen4Container = lastOpen4Container;
    this.lastOpen5 = lastOpen5;
    this.lastOpen5Container = lastOpen5Container;
    this.layoutDatePicker = layoutDatePicker;
    this.layoutTime = layoutTime;
    this.mapage = mapage;
    this.matiereProgression = matiereProgression;
    this.nextLive1 = nextLive1;
    this.nextLive2 = nextLive2;
    this.nextLive3 = nextLive3;
    this.nextLive4 = nextLive4;
    this.nextLive5 = nextLive5;
    this.noCoursOpen = noCoursOpen;
    this.noNextLiveOpen = noNextLiveOpen;
    this.piechart = piechart;
    this.radarChart = radarChart;
    this.segmentedGroup = segmentedGroup;
    this.sgDay = sgDay;
    this.sgMonth = sgMonth;
    this.sgWeek = sgWeek;
    this.spinnerParcours = spinnerParcours;
    this.tabDots = tabDots;
    this.titleBlog = titleBlog;
    this.titleHallOfFame = titleHallOfFame;
    this.titleLastOpen = titleLastOpen;
    this.titleMatiereProgress = titleMatiereProgress;
    this.titleNextLive = titleNextLive;
    this.titlePeriod = titlePeriod;
    this.titlePosition = titlePosition;
    this.titleRadarChart = titleRadarChart;
    this.titleTotalConnexion = titleTotalConnexion;
    this.viewpager = viewpager;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same ScrollView that bind received, not a
   * copy or a new view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the inflater has
   * no parent from which to build layout params for the layout's root.
   */
  @NonNull
  public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding for a freshly inflated tree each call; when attachToParent is true, parent
   * must be non-null or the addView call throws a NullPointerException.
   */
  @NonNull
  public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the layout's own root rather
    // than the parent; attaching by hand afterwards keeps root pointing at the ScrollView that
    // bind expects.
    View root = inflater.inflate(R.layout.chart_fragment, parent, false);
    // Attachment happens before bind runs, so if bind then throws for a missing id the inflated
    // tree has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same path that an externally inflated view takes, so both inflate overloads and direct
    // bind calls check views in the same order.
    return bind(root);
  }

  /**
   * Works through a labeled block: each lookup first stores its resource id in id, then searches
   * the root's tree, and a null result breaks out of the block. Because id is assigned before
   * every search, after a break it holds exactly the id that failed. For example, if DateDebut is
   * found but DateFin is absent, id is R.id.DateFin when the break happens, and the thrown message
   * carries that id's full resource name.
   */
  @NonNull
  public static ChartFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts the bind.
    int id;
    // The block's only normal exit is the return at its end; any break skips the constructor and
    // falls through to the throw below.
    missingId: {
      // Assigning id ahead of the search, not after, is what lets the error report the failing id;
      // moving this below the lookup would report the previous view's id instead.
      id = R.id.DateDebut;
      TextView DateDebut = ViewBindings.findChildViewById(rootView, id);
      if (DateDebut == null) {
        break missingId;
      }

      id = R.id.DateFin;
      TextView DateFin = ViewBindings.findChildViewById(rootView, id);
      if (DateFin == null) {
        break missingId;
      }

      id = R.id.apprentice_assiduity_content;
      RelativeLayout apprenticeAssiduityContent = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeAssiduityContent == null) {
        break missingId;
      }

      id = R.id.apprentice_assiduity_widget_cardview;
      CardView apprenticeAssiduityWidgetCardview = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeAssiduityWidgetCardview == null) {
        break missingId;
      }

      id = R.id.assiduity_content;
      RelativeLayout assiduityContent = ViewBindings.findChildViewById(rootView, id);
      if (assiduityContent == null) {
        break missingId;
      }

      id = R.id.assiduity_title;
      TextView assiduityTitle = ViewBindings.findChildViewById(rootView, id);
      if (assiduityTitle == null) {
        break missingId;
      }

      id = R.id.assiduity_widget_cardview;
      CardView assiduityWidgetCardview = ViewBindings.findChildViewById(rootView, id);
      if (assiduityWidgetCardview == null) {
        break missingId;
      }

      // BarChart, PieChart and RadarChart come from the MPAndroidChart library; bind only finds
      // them by id and sets no data, axes or styling on them.
      id = R.id.bc_barChart;
      BarChart bcBarChart = ViewBindings.findChildViewById(rootView, id);
      if (bcBarChart == null) {
        break missingId;
      }

      id = R.id.btn_info_rank_hall_of_fame;
      ImageButton btnInfoRankHallOfFame = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoRankHallOfFame == null) {
        break missingId;
      }

      id = R.id.container_blog_pager;
      CardView containerBlogPager = ViewBindings.findChildViewById(rootView, id);
      if (containerBlogPager == null) {
        break missingId;
      }

      id = R.id.container_hall_of_fame;
      CardView containerHallOfFame = ViewBindings.findChildViewById(rootView, id);
      if (containerHallOfFame == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageView imageTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.image_trophy;
      ImageView imageTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imageTrophy == null) {
        break missingId;
      }

      id = R.id.last_open_1;
      TextView lastOpen1 = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen1 == null) {
        break missingId;
      }

      id = R.id.last_open_1_container;
      CardView lastOpen1Container = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen1Container == null) {
        break missingId;
      }

      id = R.id.last_open_2;
      TextView lastOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen2 == null) {
        break missingId;
      }

      id = R.id.last_open_2_container;
      CardView lastOpen2Container = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen2Container == null) {
        break missingId;
      }

      id = R.id.last_open_3;
      TextView lastOpen3 = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen3 == null) {
        break missingId;
      }

      id = R.id.last_open_3_container;
      CardView lastOpen3Container = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen3Container == null) {
        break missingId;
      }

      id = R.id.last_open_4;
      TextView lastOpen4 = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen4 == null) {
        break missingId;
      }

      id = R.id.last_open_4_container;
      CardView lastOpen4Container = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen4Container == null) {
        break missingId;
      }

      id = R.id.last_open_5;
      TextView lastOpen5 = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen5 == null) {
        break missingId;
      }

      id = R.id.last_open_5_container;
      CardView lastOpen5Container = ViewBindings.findChildViewById(rootView, id);
      if (lastOpen5Container == null) {
        break missingId;
      }

      id = R.id.layout_date_picker;
      LinearLayout layoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.mapage;
      LinearLayout mapage = ViewBindings.findChildViewById(rootView, id);
      if (mapage == null) {
        break missingId;
      }

      id = R.id.matiere_progression;
      LinearLayout matiereProgression = ViewBindings.findChildViewById(rootView, id);
      if (matiereProgression == null) {
        break missingId;
      }

      id = R.id.next_live_1;
      TextView nextLive1 = ViewBindings.findChildViewById(rootView, id);
      if (nextLive1 == null) {
        break missingId;
      }

      id = R.id.next_live_2;
      TextView nextLive2 = ViewBindings.findChildViewById(rootView, id);
      if (nextLive2 == null) {
        break missingId;
      }

      id = R.id.next_live_3;
      TextView nextLive3 = ViewBindings.findChildViewById(rootView, id);
      if (nextLive3 == null) {
        break missingId;
      }

      id = R.id.next_live_4;
      TextView nextLive4 = ViewBindings.findChildViewById(rootView, id);
      if (nextLive4 == null) {
        break missingId;
      }

      id = R.id.next_live_5;
      TextView nextLive5 = ViewBindings.findChildViewById(rootView, id);
      if (nextLive5 == null) {
        break missingId;
      }

      id = R.id.no_cours_open;
      TextView noCoursOpen = ViewBindings.findChildViewById(rootView, id);
      if (noCoursOpen == null) {
        break missingId;
      }

      id = R.id.no_next_live_open;
      TextView noNextLiveOpen = ViewBindings.findChildViewById(rootView, id);
      if (noNextLiveOpen == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.radarChart;
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      // SegmentedGroup is a third-party RadioGroup subclass; it is looked up by id like any other
      // view, so a layout using a different class for this id would fail the generic type at
      // assignment.
      id = R.id.segmented_group;
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.sg_day;
      RadioButton sgDay = ViewBindings.findChildViewById(rootView, id);
      if (sgDay == null) {
        break missingId;
      }

      id = R.id.sg_month;
      RadioButton sgMonth = ViewBindings.findChildViewById(rootView, id);
      if (sgMonth == null) {
        break missingId;
      }

      id = R.id.sg_week;
      RadioButton sgWeek = ViewBindings.findChildViewById(rootView, id);
      if (sgWeek == null) {
        break missingId;
      }

      id = R.id.spinner_parcours;
      Spinner spinnerParcours = ViewBindings.findChildViewById(rootView, id);
      if (spinnerParcours == null) {
        break missingId;
      }

      // TabLayout from Material Components is bound here without being linked to the ViewPager
      // found below; any pairing of the two is left to the caller.
      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.title_blog;
      TextView titleBlog = ViewBindings.findChildViewById(rootView, id);
      if (titleBlog == null) {
        break missingId;
      }

      id = R.id.title_hall_of_fame;
      TextView titleHallOfFame = ViewBindings.findChildViewById(rootView, id);
      if (titleHallOfFame == null) {
        break missingId;
      }

      id = R.id.title_last_open;
      TextView titleLastOpen = ViewBindings.findChildViewById(rootView, id);
      if (titleLastOpen == null) {
        break missingId;
      }

      id = R.id.title_matiere_progress;
      TextView titleMatiereProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleMatiereProgress == null) {
        break missingId;
      }

      id = R.id.title_next_live;
      TextView titleNextLive = ViewBindings.findChildViewById(rootView, id);
      if (titleNextLive == null) {
        break missingId;
      }

      id = R.id.title_period;
      TextView titlePeriod = ViewBindings.findChildViewById(rootView, id);
      if (titlePeriod == null) {
        break missingId;
      }

      id = R.id.titlePosition;
      TextView titlePosition = ViewBindings.findChildViewById(rootView, id);
      if (titlePosition == null) {
        break missingId;
      }

      id = R.id.title_radar_chart;
      TextView titleRadarChart = ViewBindings.findChildViewById(rootView, id);
      if (titleRadarChart == null) {
        break missingId;
      }

      id = R.id.titleTotalConnexion;
      TextView titleTotalConnexion = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalConnexion == null) {
        break missingId;
      }

      // Final lookup; passing this check means every required view was found, and control goes on
      // to build the binding.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share the
      // TextView or CardView type, so swapping two of them would still compile but wire fields to
      // the wrong views.
      return new ChartFragmentBinding((ScrollView) rootView, DateDebut, DateFin,
          apprenticeAssiduityContent, apprenticeAssiduityWidgetCardview, assiduityContent,
          assiduityTitle, assiduityWidgetCardview, bcBarChart, btnInfoRankHallOfFame,
          containerBlogPager, containerHallOfFame, imageTime, imageTrophy, lastOpen1,
          lastOpen1Container, lastOpen2, lastOpen2Container, lastOpen3, lastOpen3Container,
          lastOpen4, lastOpen4Container, lastOpen5, lastOpen5Container, layoutDatePicker,
          layoutTime, mapage, matiereProgression, nextLive1, nextLive2, nextLive3, nextLive4,
          nextLive5, noCoursOpen, noNextLiveOpen, piechart, radarChart, segmentedGroup, sgDay,
          sgMonth, sgWeek, spinnerParcours, tabDots, titleBlog, titleHallOfFame, titleLastOpen,
          titleMatiereProgress, titleNextLive, titlePeriod, titlePosition, titleRadarChart,
          titleTotalConnexion, viewpager);
    }
    // Reached only through a break, so id is the resource id of the first view not found;
    // getResourceName turns it into its full package, type and entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended, so a missing view fails at
    // bind time with its id named rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
