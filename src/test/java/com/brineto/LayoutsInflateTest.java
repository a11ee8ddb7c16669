/*
 * Checks layouts and drawables by reflecting over R.layout and R.drawable. The first test inflates
 * every layout into a throwaway parent. When a view binding class exists for the layout, it then
 * calls that class's static inflate and getRoot in a fresh activity. The second test loads every
 * drawable, then checks that named drawables have the runtime kind or file format that app code
 * relies on. Failures are collected rather than thrown. newActivity, bindingOf and describe supply
 * the activity, the layout-to-class name mapping and a one-line form of an exception chain.
 */
package com.brineto;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout of the app inflates under the app's theme, every binding class inflates its layout
 * and finds each view it names with the type it declares, and the drawables load as the kinds
 * that the code treats them as.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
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
      // Attached with attachToRoot true, since a layout whose root is merge cannot be inflated any
      // other way.
      ViewGroup parent = new FrameLayout(activity);
      try {
        inflater.inflate(id, parent, true);
      } catch (RuntimeException e) {
        failures.add("layout " + name + ": " + describe(e));
        // A layout that fails to inflate is not tried again through its binding.
        continue;
      }
      Class<?> binding = bindingOf(name);
      if (binding == null) continue;
      bindings++;
      try {
        Object b;
        // Another fresh activity, since the plain inflation above may already have added fragments
        // to the first one.
        activity = newActivity();
        inflater = activity.getLayoutInflater();
        try {
          // Ordinary bindings offer inflate with an attachToParent flag, while the binding of a
          // merge-rooted layout has only the two-argument form, which attaches to the parent;
          // hence the fallback.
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
    // Guards the naming in bindingOf: if no binding class were found, every layout would skip the
    // binding step and the test would pass without checking any.
    if (bindings < 200) throw new AssertionError("only " + bindings + " binding classes found");
  }

  @Test
  public void drawablesAreOfTheKindsTheCodeUses() throws Exception {
    Context context = newActivity();
    Resources res = context.getResources();
    List<String> failures = new ArrayList<>();
    for (Field f : R.drawable.class.getDeclaredFields()) {
      try {
        // Each drawable id must load to a non-null drawable, and any exception is recorded with
        // its cause chain.
        if (ContextCompat.getDrawable(context, f.getInt(null)) == null) failures.add(f.getName() + ": null");
      } catch (RuntimeException e) {
        failures.add(f.getName() + ": " + describe(e));
      }
    }
    // ReportConnectionViewMvcImpl animates these; the download notification cycles its frames
    expectKind(failures, context, "animated_check", Animatable.class);
    expectKind(failures, context, "animated_error", Animatable.class);
    expectKind(failures, context, "stat_sys_download", AnimationDrawable.class);
    // STRateView marks its stars through their drawable state
    expectKind(failures, context, "star", StateListDrawable.class);
    // the STButtonText cards tint these backgrounds as LayerDrawables
    expectKind(failures, context, "layer_card_icon_background", LayerDrawable.class);
    expectKind(failures, context, "layer_header_background", LayerDrawable.class);
    expectKind(failures, context, "layer_header_icon_background", LayerDrawable.class);
    // JwPlayerAudioResourceRequester decodes the poster into a file
    if (BitmapFactory.decodeResource(res, com.draledex.belvonex.R.drawable.jwplayer_audio_poster) == null) {
      // decodeResource returns null for a resource that is not a bitmap, such as a vector or XML
      // drawable.
      failures.add("jwplayer_audio_poster: not a bitmap");
    }
    // the rating pages take their icons by name and play them as GIFs
    for (String pack : new String[] {"000", "001", "100", "101"}) {
      for (int level = 1; level <= 4; level++) {
        String name = "ipi_" + pack + "_level_" + level;
        // getIdentifier gives 0 for a missing name, and openRawResource then throws
        // Resources.NotFoundException, which is recorded as a failure.
        int id = res.getIdentifier(name, "drawable", context.getPackageName());
        byte[] head = new byte[6];
        try (InputStream in = res.openRawResource(id)) {
          // The first six bytes must arrive in one read and spell GIF89a exactly, so a GIF87a file
          // is reported too.
          if (in.read(head) != 6 || !"GIF89a".equals(new String(head, "US-ASCII"))) {
            failures.add(name + ": not a GIF");
          }
        } catch (RuntimeException e) {
          failures.add(name + ": " + describe(e));
        }
      }
    }
    assertEquals(new ArrayList<String>(), failures);
  }

  static void expectKind(List<String> failures, Context context, String name, Class<?> kind) {
    int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    // A missing name gives id 0 and a null d, which isInstance rejects, so the failure ends in
    // "but null".
    Object d = id == 0 ? null : ContextCompat.getDrawable(context, id);
    if (!kind.isInstance(d)) failures.add(name + ": not a " + kind.getSimpleName() + " but " + d);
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
        // Only app fragments are replaced; library fragments such as a navigation host are built
        // normally.
        if (className.startsWith("com.draledex.")) return new Fragment();
        return super.instantiate(loader, className);
      }
    });
    // setup drives the activity from create to resume after the theme and the factory are in
    // place, so inflation sees both.
    return controller.setup().get();
  }

  /** The binding class of a layout, named as view binding names it, or null if it has none. */
  static Class<?> bindingOf(String layout) {
    // Capitalises each underscore-separated part and skips empty ones: activity_main gives
    // com.brineto.databinding.ActivityMainBinding, and a__b gives ABBinding.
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

  static String describe(Throwable e) {
    // Follows causes down to the deepest one and stops at a cause that refers to itself.
    Throwable root = e;
    while (root.getCause() != null && root.getCause() != root) root = root.getCause();
    // A RuntimeException wrapping an IOException prints as both joined by an arrow; an exception
    // with no cause prints alone.
    return e + (root != e ? " <- " + root : "");
  }
}
