/*
 * Holds typed references to the views of the chart_fragment_large layout, whose root is a
 * ScrollView, so a screen can reach each widget without doing its own id lookups. The usual path
 * is inflate, which builds the view tree and hands its root to bind; bind can also be called
 * directly on a tree inflated elsewhere. bind resolves every id one after another. It then either
 * passes all the views to the private constructor or throws NullPointerException naming the first
 * id it could not find. Every field is final and set once, so an instance always refers to one
 * complete tree and never looks views up again.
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
 * Every view listed here is required: bind rejects the tree if any id is absent, so each field is
 * non-null once an instance exists.
 */
public final class ChartFragmentLargeBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it receives to that class, and getRoot returns
   * it with that narrower type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * DateDebut and DateFin keep the capitalized ids of the layout as field names, so renaming
   * either id in the layout changes these names and the matching lookups in bind.
   */
  @NonNull
  public final TextView DateDebut;

  @NonNull
  public final TextView DateFin;

  @NonNull
  public final RelativeLayout apprenticeAssiduityContent;

  @NonNull
  public final RelativeLayout apprenticeAssiduityWidgetCardview;

  @NonNull
  public final RelativeLayout assiduityContent;

  @NonNull
  public final TextView assiduityTitle;

  @NonNull
  public final RelativeLayout assiduityWidgetCardview;

  @NonNull
  public final BarChart bcBarChart;

  @NonNull
  public final ImageButton btnInfoRankHallOfFame;

  @NonNull
  public final CardView cardContainerCourses;

  @NonNull
  public final CardView cardContainerProgress;

  @NonNull
  public final CardView cardContainerRadar;

  @NonNull
  public final CardView containerBlogPager;

  @NonNull
  public final CardView containerRank;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ImageView imageTrophy;

  /**
   * Each of the five lastOpen text views has its own CardView container field. The two are looked
   * up separately, so a layout that drops only the container still fails bind.
   */
  @NonNull
  public final TextView lastOpen1;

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
  public final RelativeLayout mapage;

  @NonNull
  public final LinearLayout matiereProgression;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View middleSeparator;

  /**
   * Unlike the lastOpen views, the five nextLive text views have no container fields here.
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
   * The group and the three radio buttons sgDay, sgMonth and sgWeek are separate fields; bind
   * looks the buttons up under the root view, not under this group.
   */
  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final RadioButton sgDay;

  @NonNull
  public final RadioButton sgMonth;

  @NonNull
  public final RadioButton sgWeek;

  @NonNull
  public final Spinner spinnerParcours;

  /**
   * The binding only holds tabDots and viewpager; nothing here connects the tabs to the pager.
   */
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

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to get an instance, and it only stores references. Many
   * parameters share the TextView, CardView or RelativeLayout type. An argument placed in the
   * wrong slot in bind therefore still compiles and silently wires a field to the wrong view, so
   * keep this parameter order and the call in bind in step.
   */
  private ChartFragmentLargeBinding(@NonNull ScrollView rootView, @NonNull TextView DateDebut,
      @NonNull TextView DateFin, @NonNull RelativeLayout apprenticeAssiduityContent,
      @NonNull RelativeLayout apprenticeAssiduityWidgetCardview,
      @NonNull RelativeLayout assiduityContent, @NonNull TextView assiduityTitle,
      @NonNull RelativeLayout assiduityWidgetCardview, @NonNull BarChart bcBarChart,
      @NonNull ImageButton btnInfoRankHallOfFame, @NonNull CardView cardContainerCourses,
      @NonNull CardView cardContainerProgress, @NonNull CardView cardContainerRadar,
      @NonNull CardView containerBlogPager, @NonNull CardView containerRank,
      @NonNull ImageView imageTime, @NonNull ImageView imageTrophy, @NonNull TextView lastOpen1,
      @NonNull CardView lastOpen1Container, @NonNull TextView lastOpen2,
      @NonNull CardView lastOpen2Container, @NonNull TextView lastOpen3,
      @NonNull CardView lastOpen3Container, @NonNull TextView lastOpen4,
      @NonNull CardView lastOpen4Container, @NonNull TextView lastOpen5,
      @NonNull CardView lastOpen5Container, @NonNull LinearLayout layoutDatePicker,
      @NonNull RelativeLayout layoutTime, @NonNull RelativeLayout mapage,
      @NonNull LinearLayout matiereProgression, @NonNull View middleSeparator,
      @NonNull TextView nextLive1, @NonNull TextView nextLive2, @NonNull TextView nextLive3,
      @NonNull TextView nextLive4, @NonNull TextView nextLive5, @NonNull TextView noCoursOpen,
      @NonNull TextView noNextLiveOpen, @NonNull PieChart piechart,
      @NonNull RadarChart radarChart, @NonNull SegmentedGroup segmentedGroup,
      @NonNull RadioButton sgDay, @NonNull RadioButton sgMonth, @NonNull RadioButton sgWeek,
      @NonNull Spinner spinnerParcours, @NonNull TabLayout tabDots, @NonNull TextView titleBlog,
      @NonNull TextView titleHallOfFame, @NonNull TextView titleLastOpen,
      @NonNull TextView titleMatiereProgress, @NonNull TextView titleNextLive,
      @NonNull TextView titlePeriod, @NonNull TextView titlePosition,
      @NonNull TextView titleRadarChart, @NonNull TextView titleTotalConnexion,
      @NonNull ViewPager viewpager) {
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
    this.cardContainerCourses = cardContainerCourses;
    this.cardContainerProgress = cardContainerProgress;
    this.cardContainerRadar = cardContainerRadar;
    this.containerBlogPager = containerBlogPager;
    this.containerRank = containerRank;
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
    this.middleSeparator = middleSeparator;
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
   * Overrides the ViewBinding method with a ScrollView return type, which Java allows as a
   * covariant override, so callers get ScrollView methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartFragmentLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated tree stays detached and its root gets no layout params
    // computed from a parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's layout params; attachToParent
   * decides only whether the root is then added to it.
   */
  @NonNull
  public static ChartFragmentLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag always false, so the returned view is the layout root itself.
    // Attaching through inflate's own flag would return parent instead, and bind would then
    // receive parent and cast it to ScrollView.
    View root = inflater.inflate(R.layout.chart_fragment_large, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException; the @Nullable annotation only fits the detached case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids, whether it came from inflate or from
   * elsewhere. Lookups run in a fixed order and stop at the first null, so when several views are
   * missing only the first one in this order is reported.
   */
  @NonNull
  public static ChartFragmentLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so when a break leaves the block it still holds the
    // id that failed, and the code after the block turns it into a message. The label and the
    // String variable declared after the block share a name without conflict, because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // ViewBindings.findChildViewById looks the id up among the views under rootView and returns
      // null when it is absent. The result is assigned straight to the declared type, so a view of
      // another class under the same id fails with ClassCastException rather than being reported
      // as missing.
      id = R.id.DateDebut;
      TextView DateDebut = ViewBindings.findChildViewById(rootView, id);
      if (DateDebut == null) {
        break missingId;
      }

      // Worked case: if DateDebut is found but DateFin is not, the break below fires with id equal
      // to R.id.DateFin, and the exception message names that id.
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
      RelativeLayout apprenticeAssiduityWidgetCardview = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout assiduityWidgetCardview = ViewBindings.findChildViewById(rootView, id);
      if (assiduityWidgetCardview == null) {
        break missingId;
      }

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

      id = R.id.card_container_courses;
      CardView cardContainerCourses = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerCourses == null) {
        break missingId;
      }

      id = R.id.card_container_progress;
      CardView cardContainerProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerProgress == null) {
        break missingId;
      }

      id = R.id.card_container_radar;
      CardView cardContainerRadar = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerRadar == null) {
        break missingId;
      }

      id = R.id.container_blog_pager;
      CardView containerBlogPager = ViewBindings.findChildViewById(rootView, id);
      if (containerBlogPager == null) {
        break missingId;
      }

      id = R.id.container_rank;
      CardView containerRank = ViewBindings.findChildViewById(rootView, id);
      if (containerRank == null) {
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

      // The lastOpen views and their containers are checked in alternating text-then-container
      // order; this order only affects which id is reported when several are missing.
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
      RelativeLayout mapage = ViewBindings.findChildViewById(rootView, id);
      if (mapage == null) {
        break missingId;
      }

      id = R.id.matiere_progression;
      LinearLayout matiereProgression = ViewBindings.findChildViewById(rootView, id);
      if (matiereProgression == null) {
        break missingId;
      }

      // A plain View lookup, so any widget class under this id is accepted.
      id = R.id.middle_separator;
      View middleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (middleSeparator == null) {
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

      // These chart classes come from the MPAndroidChart library; the layout must declare these
      // classes or subclasses of them for the assignment to succeed.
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

      // The group and its buttons are checked independently; nothing here verifies that the
      // buttons sit inside the group.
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

      // Several ids, such as this one, tabDots and radarChart, are camelCase while their
      // neighbours are snake_case. Field names mirror the ids either way, so each R.id reference
      // must match the layout's exact spelling.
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

      // Last lookup; reaching the return below means every local above is non-null.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed. A root of another type that
      // holds every id therefore throws ClassCastException here, not the missing-id error.
      return new ChartFragmentLargeBinding((ScrollView) rootView, DateDebut, DateFin,
          apprenticeAssiduityContent, apprenticeAssiduityWidgetCardview, assiduityContent,
          assiduityTitle, assiduityWidgetCardview, bcBarChart, btnInfoRankHallOfFame,
          cardContainerCourses, cardContainerProgress, cardContainerRadar, containerBlogPager,
          containerRank, imageTime, imageTrophy, lastOpen1, lastOpen1Container, lastOpen2,
          lastOpen2Container, lastOpen3, lastOpen3Container, lastOpen4, lastOpen4Container,
          lastOpen5, lastOpen5Container, layoutDatePicker, layoutTime, mapage, matiereProgression,
          middleSeparator, nextLive1, nextLive2, nextLive3, nextLive4, nextLive5, noCoursOpen,
          noNextLiveOpen, piechart, radarChart, segmentedGroup, sgDay, sgMonth, sgWeek,
          spinnerParcours, tabDots, titleBlog, titleHallOfFame, titleLastOpen,
          titleMatiereProgress, titleNextLive, titlePeriod, titlePosition, titleRadarChart,
          titleTotalConnexion, viewpager);
    }
    // Reached only through a break. getResourceName yields the full resource name, for example
    // com.brineto:id/DateFin, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a missing view
    // surfaces as a runtime failure at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
