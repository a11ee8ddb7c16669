package com.brineto;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout of the app inflates under the app's theme, and every binding class inflates its
 * layout and finds each view it names with the type it declares.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
  /**
   * Classes that layouts name but that are not in the build yet: views of the app that other parts
   * of the work write, and library classes (charts, slider; Iconify's support-library base).
   */
  static final Set<String> NOT_WRITTEN_YET = new HashSet<>(Arrays.asList(
      "com.draledex.module_presentation_base.view.CircleImageView",
      "com.draledex.module_presentation_base.view.LogoTriangleView",
      "com.draledex.components.timedurationpicker.TimeDurationPicker",
      "com.draledex.lib.ui.widget.CustomAutoCompleteTextView",
      "com.draledex.lib.ui.fullscreenViewer.TouchImageView",
      "com.draledex.lib.components.fields.STAdvancedSearchField",
      "com.draledex.lib.components.mediaplayer.audioReader.STAudioPlayer",
      "com.github.mikephil.charting.charts.BarChart",
      "com.github.mikephil.charting.charts.PieChart",
      "com.github.mikephil.charting.charts.RadarChart",
      "com.ramotion.fluidslider.FluidSlider",
      "com.jwplayer.pub.api.JWPlayerSupportFragment",
      "android.support.v4.view.ViewCompat"));

  @Test
  public void layoutsAndBindingsInflate() throws Exception {
    List<String> failures = new ArrayList<>();
    int bindings = 0;
    for (Field f : R.layout.class.getDeclaredFields()) {
      String name = f.getName();
      int id = f.getInt(null);
      // a fresh activity each time: layouts with a <fragment> add it to the activity
      AppCompatActivity activity = newActivity();
      LayoutInflater inflater = activity.getLayoutInflater();
      ViewGroup parent = new FrameLayout(activity);
      try {
        inflater.inflate(id, parent, true);
      } catch (RuntimeException e) {
        if (!waitsForAView(e)) failures.add("layout " + name + ": " + describe(e));
        continue;
      }
      Class<?> binding = bindingOf(name);
      if (binding == null) continue;
      bindings++;
      try {
        Object b;
        activity = newActivity();
        inflater = activity.getLayoutInflater();
        try {
          Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
          b = m.invoke(null, inflater, new FrameLayout(activity), false);
        } catch (NoSuchMethodException merge) {
          Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          b = m.invoke(null, inflater, new FrameLayout(activity));
        }
        View root = (View) binding.getMethod("getRoot").invoke(b);
        if (root == null) failures.add("binding " + binding.getSimpleName() + ": no root");
      } catch (java.lang.reflect.InvocationTargetException e) {
        failures.add("binding " + binding.getSimpleName() + ": " + describe(e.getCause()));
      }
    }
    assertEquals(new ArrayList<String>(), failures);
    if (bindings < 200) throw new AssertionError("only " + bindings + " binding classes found");
  }

  /**
   * An activity under the app theme whose fragments of the app are blank stand-ins, so that a
   * navigation host inflates its graph without running the screens of the graph.
   */
  static AppCompatActivity newActivity() {
    ActivityController<AppCompatActivity> controller =
        Robolectric.buildActivity(AppCompatActivity.class);
    AppCompatActivity activity = controller.get();
    activity.setTheme(R.style.AppTheme_NoActionBar);
    activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @Override
      public Fragment instantiate(ClassLoader loader, String className) {
        if (className.startsWith("com.draledex.")) return new Fragment();
        return super.instantiate(loader, className);
      }
    });
    return controller.setup().get();
  }

  /** The binding class of a layout, named as view binding names it, or null if it has none. */
  static Class<?> bindingOf(String layout) {
    StringBuilder s = new StringBuilder("com.brineto.databinding.");
    for (String part : layout.split("_")) {
      if (part.isEmpty()) continue;
      s.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    try {
      return Class.forName(s.append("Binding").toString());
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  static boolean waitsForAView(Throwable e) {
    for (Throwable t = e; t != null; t = t.getCause()) {
      if (t instanceof ClassNotFoundException) {
        for (String c : NOT_WRITTEN_YET) if (String.valueOf(t.getMessage()).contains(c)) return true;
      }
    }
    return false;
  }

  static String describe(Throwable e) {
    Throwable root = e;
    while (root.getCause() != null && root.getCause() != root) root = root.getCause();
    return e + (root != e ? " <- " + root : "");
  }
}
