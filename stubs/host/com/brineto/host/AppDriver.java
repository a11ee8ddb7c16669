package com.brineto.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import com.brineto.standin.BackendStandIn;
import com.draledex.lib.utils.ConstConfig;
import io.doorbell.android.Doorbell;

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
  private final List<Intent> outside = new ArrayList<>();
  private final java.util.Map<Class<? extends android.app.Service>,
      org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services =
      new java.util.HashMap<>();
  private int serviceStarts;
  private NetworkInfo lostNetwork;
  private boolean inBackground;
  private Bitmap frame;

  public AppDriver() {
    // Services the app binds are created and bound as on a device (Robolectric otherwise hands
    // the connection no binder).
    System.setProperty("robolectric.bindRealServices", "true");
    // Sounds the app plays (a like) open as on a device (Robolectric otherwise knows no media).
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
        source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    deviceRetrofit();
    startProviders();
  }

  /**
   * Has Retrofit hand a call's answer (an enqueued call's callback) to the main thread, as on a
   * device. Retrofit picks its platform once, when its Platform class is first used, by the
   * virtual machine's name: "Dalvik" on a device, where callbacks go to the main looper; the JVM's
   * here, where they would run on OkHttp's thread. The host names the device's machine only while
   * Retrofit picks (OkHttp, which reads the name when it picks its own platform, is not used in
   * that time).
   */
  private static synchronized void deviceRetrofit() {
    String vm = System.getProperty("java.vm.name");
    try {
      System.setProperty("java.vm.name", "Dalvik");
      Class<?> platform = Class.forName("retrofit2.Platform", true, AppDriver.class.getClassLoader());
      java.lang.reflect.Field executor = platform.getDeclaredField("callbackExecutor");
      executor.setAccessible(true);
      if (executor.get(null) == null) {
        throw new IllegalStateException("Retrofit was used before the host started the app:"
            + " its callbacks would run off the main thread");
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    } finally {
      System.setProperty("java.vm.name", vm);
    }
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
    Doorbell.apiBaseUrl = ConstConfig.Companion.getDoorbellApiUrl();
    return backend;
  }

  /**
   * Takes the device's network down (false) or brings it back (true), as the system does: the
   * connectivity the app reads changes, the backend stand-in can no longer (or again) be reached,
   * and the CONNECTIVITY_ACTION broadcast reaches the receivers the app registered.
   */
  public AppDriver network(boolean up) {
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
    ShadowConnectivityManager connectivity = shadowOf(manager);
    if (!up) {
      if (manager.getActiveNetworkInfo() != null) lostNetwork = manager.getActiveNetworkInfo();
      connectivity.setActiveNetworkInfo(null);
    } else if (manager.getActiveNetworkInfo() == null) {
      connectivity.setActiveNetworkInfo(lostNetwork);
    }
    try {
      backend().setReachable(up);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !up));
    settle();
    return this;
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
    if (inBackground) processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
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

  /**
   * Presses the home button: the shown activity is paused and stopped, and the system ranks the
   * app's process in the background until one of its activities is started again.
   */
  public AppDriver home() {
    stack.peek().pause().stop();
    processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
    settle();
    return this;
  }

  /** The importance the system gives the app's process, as the app reads it from its running processes. */
  private void processImportance(int importance) {
    String name = RuntimeEnvironment.getApplication().getPackageName();
    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
        name, android.os.Process.myPid(), new String[] {name});
    process.uid = android.os.Process.myUid();
    process.importance = importance;
    inBackground = importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
        .setProcesses(List.of(process));
  }

  /** The intents the app sent outside itself (a browser, a chooser...), first sent first. */
  public List<Intent> outside() {
    return outside;
  }

  public Activity activity() {
    return stack.isEmpty() ? null : stack.peek().get();
  }

  /** The activities open now, the first one started first and the shown one last. */
  public List<Activity> activities() {
    List<Activity> out = new ArrayList<>();
    stack.descendingIterator().forEachRemaining(c -> out.add(c.get()));
    return out;
  }

  /**
   * Runs what the main looper holds until the app's work has been quiet for a while. The device's
   * clock goes on as time passes, so delayed work and animations (a drawer opening) run too.
   */
  public void settle() {
    long deadline = System.currentTimeMillis() + 15_000;
    long quietSince = System.currentTimeMillis();
    long clock = System.currentTimeMillis();
    long framesSince = -1;
    while (System.currentTimeMillis() < deadline) {
      boolean frames = framesDue();
      if (!frames) framesSince = -1;
      else if (framesSince < 0) framesSince = System.currentTimeMillis();
      // A view redrawn on every frame for more than 1 s (an endless animation) leaves the screen
      // as settled as it gets.
      boolean looping = frames && System.currentTimeMillis() - framesSince > 1000;
      boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() && !looping || backgroundBusy();
      long now = System.currentTimeMillis();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
      clock = now;
      drawFrame();
      busy |= followActivities();
      busy |= startServices();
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

  /** Whether a display frame is due now on the main looper. */
  private static boolean framesDue() {
    try {
      java.lang.reflect.Field head = android.os.MessageQueue.class.getDeclaredField("mMessages");
      java.lang.reflect.Field next = android.os.Message.class.getDeclaredField("next");
      head.setAccessible(true);
      next.setAccessible(true);
      long now = android.os.SystemClock.uptimeMillis();
      for (android.os.Message m = (android.os.Message) head.get(Looper.getMainLooper().getQueue());
          m != null && m.getWhen() <= now; m = (android.os.Message) next.get(m)) {
        if (m.getTarget() != null
            && m.getTarget().getClass().getName().startsWith("android.view.Choreographer")) return true;
      }
      return false;
    } catch (ReflectiveOperationException e) {
      return false;
    }
  }

  /**
   * Draws the screen as the display does on each frame: views that move while they are drawn (a
   * drawer sliding open, a scroller) go on moving.
   */
  private void drawFrame() {
    if (activity() == null) return;
    drawFrame(activity().getWindow().getDecorView());
    Dialog dialog = topDialog();
    if (dialog != null && dialog.getWindow() != null) drawFrame(dialog.getWindow().getDecorView());
  }

  private void drawFrame(View root) {
    if (root.getWidth() == 0 || root.getHeight() == 0) return;
    if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
      frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    }
    root.draw(new Canvas(frame));
  }

  /**
   * Whether one of the app's worker threads (coroutines, AsyncTask, OkHttp, Rx) is running now: a
   * call to the backend is on its way, and its answer comes back to the main looper.
   */
  private static boolean backgroundBusy() {
    Thread[] threads = new Thread[Thread.activeCount() + 16];
    int n = Thread.enumerate(threads);
    for (int i = 0; i < n; i++) {
      String name = threads[i].getName();
      if ((name.startsWith("DefaultDispatcher-worker") || name.startsWith("AsyncTask #")
          || name.startsWith("OkHttp") || name.startsWith("Rx"))
          && threads[i].getState() == Thread.State.RUNNABLE) {
        return true;
      }
    }
    return false;
  }

  /** Creates the services the app started (once each) and hands them each start, as a device does. */
  private boolean startServices() {
    boolean started = false;
    Intent next;
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(next, 0);
      if (info == null) continue;
      try {
        Class<? extends android.app.Service> type =
            Class.forName(info.serviceInfo.name).asSubclass(android.app.Service.class);
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> service =
            services.computeIfAbsent(type, t -> Robolectric.buildService(t).create());
        service.withIntent(next).startCommand(0, ++serviceStarts);
        started = true;
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return started;
  }

  /** Builds the activities the app started and drops the ones it finished. */
  private boolean followActivities() {
    boolean changed = false;
    Intent next;
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      if (next.getComponent() == null && RuntimeEnvironment.getApplication().getPackageManager()
          .resolveActivity(next, 0) == null) {
        System.out.println("(the app opens outside itself: " + next + ")");
        outside.add(next);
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
    Dialog dialog = topDialog();
    if (dialog != null && dialog.getWindow() != null) {
      return dialog.getWindow().getDecorView();
    }
    return activity().getWindow().getDecorView();
  }

  /** The dialog shown last, of those still showing over the current activity. */
  private Dialog topDialog() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      Dialog dialog = shown.get(i);
      if (dialog.isShowing() && ownerOf(dialog.getContext()) == activity()) return dialog;
    }
    return null;
  }

  private static Activity ownerOf(Context context) {
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context instanceof Activity ? (Activity) context : null;
  }

  /**
   * Clicks the view with that id name, else the shown view whose text is that text; "name/n" clicks
   * the n-th child (from 1) of the view so named, for views with neither id nor text (a row of stars).
   */
  public AppDriver click(String target) {
    java.util.regex.Matcher child = java.util.regex.Pattern.compile("(.+)/(\\d+)").matcher(target);
    View named = child.matches() ? find(touchable(), child.group(1)) : null;
    if (named instanceof ViewGroup) {
      ((ViewGroup) named).getChildAt(Integer.parseInt(child.group(2)) - 1).performClick();
      settle();
      return this;
    }
    View v = find(touchable(), target);
    if (v == null && touchable() != activity().getWindow().getDecorView()) {
      v = find(activity().getWindow().getDecorView(), target);
    }
    // A popup window (a user's card) shown over the screen takes taps too.
    for (View popup : popups()) {
      if (v == null) v = find(popup, target);
    }
    if (v == null) throw new IllegalArgumentException("nothing to click: " + target);
    View clickable = v;
    while (!clickable.isClickable() && clickable.getParent() instanceof View) {
      if (clickable.getParent() instanceof android.widget.AdapterView) {
        // A row of a list (a dialog's choices...): the list hands the tap to its item listener.
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clickable.getParent();
        int position = list.getPositionForView(clickable);
        list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        settle();
        return this;
      }
      clickable = (View) clickable.getParent();
    }
    View touched = clickable.isClickable() ? clickable : v;
    // A finger's tap on a disabled view does nothing.
    if (!touched.isEnabled()) throw new IllegalStateException("not enabled: " + target);
    touched.performClick();
    settle();
    return this;
  }

  /** Types text into the view with that id name (the text it holds is replaced). */
  public AppDriver type(String idName, String text) {
    View v = find(touchable(), idName);
    if (v == null) v = find(activity().getWindow().getDecorView(), idName);
    // A field component (a label, an icon and its edit text) takes the text in its edit text.
    if (v instanceof ViewGroup) v = firstEditText((ViewGroup) v);
    if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field: " + idName);
    v.requestFocus();
    ((EditText) v).setText(text);
    settle();
    return this;
  }

  private static EditText firstEditText(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof EditText) return (EditText) child;
      if (child instanceof ViewGroup) {
        EditText inner = firstEditText((ViewGroup) child);
        if (inner != null) return inner;
      }
    }
    return null;
  }

  public AppDriver back() {
    Dialog dialog = topDialog();
    if (dialog != null) dialog.onBackPressed();
    else activity().onBackPressed();
    settle();
    return this;
  }

  private View find(View root, String target) {
    int id = root.getResources().getIdentifier(target, "id", root.getContext().getPackageName());
    if (id != 0) {
      View v = findShown(root, id);
      if (v != null) return v;
    }
    return findText(root, target);
  }

  /** The shown view with that id (a screen may hold a hidden one of the same id). */
  private static View findShown(View v, int id) {
    if (!v.isShown()) return null;
    if (v.getId() == id) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = findShown(g.getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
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
    for (View popup : popups()) collect(popup, out);
    return out;
  }

  /** The popup windows (the toasts the app draws itself) shown over the current activity. */
  private List<View> popups() {
    List<View> out = new ArrayList<>();
    IBinder token = activity().getWindow().getDecorView().getWindowToken();
    ShadowWindowManagerImpl windows = Shadow.extract(activity().getWindowManager());
    for (View root : windows.getViews()) {
      if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        if (params.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL && params.token == token) {
          out.add(root);
        }
      }
    }
    return out;
  }

  private void collect(View v, List<String> out) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      CharSequence s = t.getText();
      boolean secret = (t.getInputType() & InputType.TYPE_MASK_VARIATION)
          == InputType.TYPE_TEXT_VARIATION_PASSWORD;
      if (s != null && s.length() > 0) out.add(secret ? s.toString().replaceAll(".", "•") : s.toString());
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
