package com.brineto.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.brineto.standin.BackendStandIn;
import com.draledex.lib.utils.ConstConfig;

/**
 * The host's part of running the app under Robolectric: starts the launcher activity that the
 * manifest names, follows the activities the app starts and finishes, and acts on the screen as a
 * finger would (type into a view, click a view, press back), letting the main looper and the
 * app's background work settle after each action. Used by the start command (AppHost) and by the
 * tests.
 */
public final class AppDriver {
  private static BackendStandIn backend;

  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

  public AppDriver() {
    startProviders();
  }

  /**
   * Creates the manifest's content providers, as the device does when the app's process starts
   * (Robolectric only creates one when it is first queried): Firebase's and androidx startup's
   * initializers run there.
   */
  private static void startProviders() {
    Application app = RuntimeEnvironment.getApplication();
    try {
      PackageInfo info = app.getPackageManager()
          .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
      if (info.providers == null) return;
      for (ProviderInfo provider : info.providers) {
        try {
          Class<?> cls = Class.forName(provider.name);
          if (!ContentProvider.class.isAssignableFrom(cls)) continue;
          @SuppressWarnings("unchecked")
          Class<? extends ContentProvider> providerClass = (Class<? extends ContentProvider>) cls;
          Robolectric.buildContentProvider(providerClass).create(provider);
        } catch (ClassNotFoundException e) {
          System.out.println("(no provider class " + provider.name + ")");
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Starts the backend stand-in on a free port of this machine, once a run (once a Robolectric
   * sandbox in tests), and points the app at it through the setting that ConstConfig reads.
   */
  public static synchronized BackendStandIn backend() {
    if (backend == null) {
      try {
        backend = BackendStandIn.start(0);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    System.setProperty(ConstConfig.LOCAL_BACKEND_PROPERTY, backend.url());
    ConstConfig.Companion.setEnvironment(ConstConfig.Companion.getENVIRONMENT_LOCAL());
    return backend;
  }

  /** Starts the launcher activity, as the device's launcher would. */
  public AppDriver launch() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
    return start(intent);
  }

  /** Starts the activity an intent names (a notification tap, another app's link...). */
  public AppDriver start(Intent intent) {
    try {
      ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
          .resolveActivity(intent, 0);
      String name = info != null ? info.activityInfo.name : intent.getComponent().getClassName();
      @SuppressWarnings("unchecked")
      Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
      stack.push(Robolectric.buildActivity(cls, intent).setup());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    settle();
    return this;
  }

  public Activity activity() {
    return stack.isEmpty() ? null : stack.peek().get();
  }

  /** Runs what the main looper holds until the app's work has been quiet for a while. */
  public void settle() {
    long deadline = System.currentTimeMillis() + 15_000;
    long quietSince = System.currentTimeMillis();
    while (System.currentTimeMillis() < deadline) {
      boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
      shadowOf(Looper.getMainLooper()).idle();
      busy |= followActivities();
      if (busy) quietSince = System.currentTimeMillis();
      else if (System.currentTimeMillis() - quietSince > 400) return;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  /** Builds the activities the app started and drops the ones it finished. */
  private boolean followActivities() {
    boolean changed = false;
    Intent next;
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      if (next.getComponent() == null && RuntimeEnvironment.getApplication().getPackageManager()
          .resolveActivity(next, 0) == null) {
        System.out.println("(the app opens outside itself: " + next + ")");
        continue;
      }
      if (activity() != null) stack.peek().pause().stop();
      try {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
            .resolveActivity(next, 0);
        String name = next.getComponent() != null ? next.getComponent().getClassName()
            : info.activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        stack.push(Robolectric.buildActivity(cls, next).setup());
      } catch (ClassNotFoundException e) {
        System.out.println("(no such activity: " + next + ")");
      }
      changed = true;
    }
    while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
      stack.pop().pause().stop().destroy();
      if (!stack.isEmpty()) stack.peek().restart().resume();
      changed = true;
    }
    return changed;
  }

  /** The root views a finger can touch now: a dialog on top, else the activity's window. */
  private View touchable() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
      return dialog.getWindow().getDecorView();
    }
    return activity().getWindow().getDecorView();
  }

  /** Clicks the view with that id name, else the shown view whose text is that text. */
  public AppDriver click(String target) {
    View v = find(touchable(), target);
    if (v == null && touchable() != activity().getWindow().getDecorView()) {
      v = find(activity().getWindow().getDecorView(), target);
    }
    if (v == null) throw new IllegalArgumentException("nothing to click: " + target);
    // A row of a list (a dialog's choices, a spinner's items) is tapped through its list.
    for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
      if (row.getParent() instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
        return this;
      }
      if (row.isClickable()) break; // a button inside a row is clicked itself
    }
    View clickable = v;
    while (!clickable.isClickable() && clickable.getParent() instanceof View) {
      clickable = (View) clickable.getParent();
    }
    (clickable.isClickable() ? clickable : v).performClick();
    settle();
    return this;
  }

  /** Types text into the view with that id name (the text it holds is replaced). */
  public AppDriver type(String idName, String text) {
    View v = find(touchable(), idName);
    if (v == null) v = find(activity().getWindow().getDecorView(), idName);
    if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field: " + idName);
    v.requestFocus();
    ((EditText) v).setText(text);
    settle();
    return this;
  }

  public AppDriver back() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
    else activity().onBackPressed();
    settle();
    return this;
  }

  private View find(View root, String target) {
    int id = root.getResources().getIdentifier(target, "id", root.getContext().getPackageName());
    if (id != 0) {
      View v = root.findViewById(id);
      if (v != null && v.isShown()) return v;
    }
    return findText(root, target);
  }

  private View findText(View v, String text) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v.getContentDescription() != null && text.contentEquals(v.getContentDescription())) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = findText(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The texts a user sees now, top to bottom as the view tree holds them. */
  public List<String> texts() {
    List<String> out = new ArrayList<>();
    collect(touchable(), out);
    return out;
  }

  private void collect(View v, List<String> out) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      CharSequence s = t.getText();
      if (s != null && s.length() > 0) out.add(s.toString());
      else if (v instanceof EditText && t.getHint() != null) out.add("[" + t.getHint() + "]");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /** The shown fragments, outermost first. */
  public List<String> fragments() {
    List<String> out = new ArrayList<>();
    if (activity() instanceof FragmentActivity) {
      fragments(((FragmentActivity) activity()).getSupportFragmentManager(), "", out);
    }
    return out;
  }

  private void fragments(FragmentManager fm, String indent, List<String> out) {
    for (Fragment f : fm.getFragments()) {
      if (!f.isAdded()) continue;
      out.add(indent + f.getClass().getName() + (f.isVisible() ? "" : " (hidden)"));
      fragments(f.getChildFragmentManager(), indent + "  ", out);
    }
  }

  /** Writes a PNG of what the screen shows now. */
  public File screenshot(File file) throws IOException {
    View root = touchable();
    int w = Math.max(1, root.getWidth());
    int h = Math.max(1, root.getHeight());
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
