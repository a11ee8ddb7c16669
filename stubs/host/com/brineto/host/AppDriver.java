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
 * finger would (type into a view, click a view, press back, answer the system's permission dialog
 * and file picker), letting the main looper and the app's background work settle after each
 * action. Used by the start command (AppHost) and by the tests.
 */
public final class AppDriver {
  private static BackendStandIn backend;

  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private final List<Intent> outside = new ArrayList<>();
  private final List<Intent> permissionRequests = new ArrayList<>();
  private Intent picker;
  private Activity pickerCaller;
  private final java.util.Map<Class<? extends android.app.Service>,
      org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services =
      new java.util.HashMap<>();
  private int serviceStarts;
  private int toastsBefore;
  private final List<View> popupsBefore = new ArrayList<>();
  private final java.util.Map<View, List<String>> popupsSince = new java.util.LinkedHashMap<>();
  private NetworkInfo lostNetwork;
  private boolean inBackground;
  private Bitmap frame;

  public AppDriver() {
    // Services the app binds are created and bound as on a device (Robolectric otherwise hands
    // the connection no binder).
    System.setProperty("robolectric.bindRealServices", "true");
    // Each window is laid out as the device lays it out, from its LayoutParams (its size, gravity,
    // x and y: a dialog centred by default, the app's toast popups at the bottom), not at the
    // screen's top-left corner.
    System.setProperty("robolectric.windowManager.useRequestedSize", "true");
    // Sounds the app plays (a like) open as on a device (Robolectric otherwise knows no media).
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
        source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    deviceRetrofit();
    startProviders();
    primaryStorage();
  }

  /** Gives the device its shared storage (the primary volume, where downloads go), as a device has. */
  private static void primaryStorage() {
    android.os.storage.StorageManager storage =
        RuntimeEnvironment.getApplication().getSystemService(android.os.storage.StorageManager.class);
    shadowOf(storage).resetStorageVolumeList();
    shadowOf(storage).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("primary",
        android.os.Environment.getExternalStorageDirectory(), "Stockage partagé", android.os.Process.myUserHandle(),
        android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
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

  /**
   * Sets the device's clock that many minutes ahead of the world's time (negative: behind), as a
   * user who set it wrong has it: from now on the clock the app reads and the time API's answer
   * differ by that much; 0 sets it right again. (The app's own code reads this machine's clock,
   * which the host does not move, so the time API stand-in answers that many minutes the other
   * way: the same difference to the app.)
   */
  public AppDriver clock(int minutes) {
    backend().setTimeApiOffset(Duration.ofMinutes(-minutes));
    return this;
  }

  /**
   * Taps the app's icon, as the device's launcher does: starts the launcher activity when no
   * activity of the app is open (first start, or all its activities finished: the app closed);
   * otherwise brings the app's task to the front as it was (after home: its top activity restarts).
   */
  public AppDriver launch() {
    if (activity() != null) {
      act();
      if (inBackground) {
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        stack.peek().restart().resume();
      }
      settle();
      return this;
    }
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
    return start(intent);
  }

  /** Starts the activity an intent names (a notification tap, another app's link...). */
  public AppDriver start(Intent intent) {
    if (inBackground) processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    act();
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

  /** Marks the start of a user's action: the toasts shown from now on are its results. */
  private void act() {
    toastsBefore = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    popupsBefore.clear();
    if (activity() != null) popupsBefore.addAll(popups());
    popupsSince.clear();
  }

  /** Keeps the texts of the popups that the app opened since the user's last action. */
  private void watchPopups() {
    if (activity() == null) return;
    for (View popup : popups()) {
      if (popupsBefore.contains(popup)) continue;
      List<String> texts = new ArrayList<>();
      collect(popup, texts);
      popupsSince.put(popup, texts);
    }
  }

  /**
   * The texts of the toasts shown since the user's last action, first shown first: the system's,
   * and those the app draws itself in a popup that has closed since (one still open is on the screen).
   */
  public List<String> toasts() {
    List<String> out = new ArrayList<>();
    List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
    for (android.widget.Toast toast : shown.subList(Math.min(toastsBefore, shown.size()), shown.size())) {
      out.add(toastText(toast));
    }
    List<View> open = activity() == null ? List.of() : popups();
    popupsSince.forEach((popup, texts) -> {
      if (!open.contains(popup) && !texts.isEmpty()) out.add(String.join(" ", texts));
    });
    return out;
  }

  private static String toastText(android.widget.Toast toast) {
    return String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(Shadow.extract(toast), "text"));
  }

  /** The permissions the app asks for and the user has not yet answered, on the system's dialog. */
  public List<String> permissionsAsked() {
    List<String> out = new ArrayList<>();
    for (Intent request : permissionRequests) {
      out.addAll(java.util.Arrays.asList(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
    }
    return out;
  }

  /**
   * Answers the system's permission dialog shown first, as the user does (allow, else deny): the
   * device keeps the answer, and the activity that asked gets it in its onRequestPermissionsResult.
   */
  public AppDriver answerPermissions(boolean allow) {
    act();
    if (permissionRequests.isEmpty()) throw new IllegalStateException("no permission asked");
    Intent request = permissionRequests.remove(0);
    String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
    int[] results = new int[asked.length];
    java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    // The dialog answers the activity that asked (it may have started another one since).
    for (Activity activity : activities()) {
      org.robolectric.shadows.ShadowActivity.PermissionsRequest asking =
          shadowOf(activity).getLastRequestedPermission();
      if (asking != null && java.util.Arrays.equals(asking.requestedPermissions, asked)) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
      }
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

  /**
   * Allows (else denies) those permissions of the app as the user does on its page of the system's
   * settings, whether the app asked for them or not ("READ_MEDIA_IMAGES" names
   * android.permission.READ_MEDIA_IMAGES).
   */
  public AppDriver settings(boolean allow, String... permissions) {
    act();
    String[] names = new String[permissions.length];
    for (int i = 0; i < names.length; i++) {
      names[i] = permissions[i].contains(".") ? permissions[i] : "android.permission." + permissions[i];
    }
    if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
    else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
    settle();
    return this;
  }

  /** The kind of file (a MIME type) that the system's file picker, open now, asks for; else null. */
  public String pickerOpen() {
    return picker == null ? null : String.valueOf(picker.getType());
  }

  /**
   * Picks that file of this machine in the system's file picker that the app opened, as the user
   * does (null: goes back out of the picker); the app gets the file's address in its onActivityResult.
   */
  public AppDriver pick(File file) {
    act();
    if (picker == null) throw new IllegalStateException("no file picker open");
    if (file != null && !file.isFile()) throw new IllegalArgumentException("no such file: " + file);
    Intent asked = picker;
    picker = null;
    shadowOf(pickerCaller).receiveResult(asked, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
        file == null ? null : new Intent().setData(android.net.Uri.fromFile(file.getAbsoluteFile())));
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

  /**
   * Hands that data message (its keys and values) to the app's messaging service as Firebase Cloud
   * Messaging does on a device when the school pushes it: the service that the manifest names for
   * MESSAGING_EVENT is created and gets it in its onMessageReceived, then is destroyed when done.
   * The notifications it posts go to the device's shade, unless the app may not post notifications
   * (POST_NOTIFICATIONS not allowed), when the system shows none of them.
   */
  public AppDriver push(java.util.Map<String, String> data) {
    act();
    Application app = RuntimeEnvironment.getApplication();
    android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
    List<android.app.Notification> before = shadowOf(manager).getAllNotifications();
    ResolveInfo info = app.getPackageManager().resolveService(
        new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
    if (info == null) throw new IllegalStateException("no messaging service in the manifest");
    com.google.firebase.messaging.RemoteMessage.Builder message =
        new com.google.firebase.messaging.RemoteMessage.Builder("app@fcm.googleapis.com");
    data.forEach(message::addData);
    org.robolectric.android.controller.ServiceController<? extends com.google.firebase.messaging.FirebaseMessagingService> service;
    try {
      service = Robolectric.buildService(Class.forName(info.serviceInfo.name)
          .asSubclass(com.google.firebase.messaging.FirebaseMessagingService.class)).create();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    service.get().onMessageReceived(message.build());
    settle();
    service.destroy();
    boolean allowed = manager.areNotificationsEnabled() && (android.os.Build.VERSION.SDK_INT < 33
        || app.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    if (!allowed) {
      for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
        if (before.contains(shown.getNotification())) continue;
        manager.cancel(shown.getTag(), shown.getId());
        System.out.println("(the system shows no notification of the app, which may not post them: "
            + shown.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ")");
      }
    }
    settle();
    return this;
  }

  /** The notifications shown in the device's shade, posted first first: "title — text" each. */
  public List<String> notifications() {
    List<String> out = new ArrayList<>();
    android.app.NotificationManager manager =
        RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
    for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
      android.os.Bundle extras = shown.getNotification().extras;
      CharSequence text = extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
      out.add(extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + (text == null ? "" : " — " + text));
    }
    return out;
  }

  /**
   * Taps the notification of that title in the device's shade (the last posted, if several), as a
   * finger does: the system takes it out of the shade when it auto-cancels, and sends its content
   * intent (the activity it starts opens as the app's others do: see followActivities).
   */
  public AppDriver notification(String title) {
    act();
    android.app.NotificationManager manager =
        RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
    android.service.notification.StatusBarNotification tapped = null;
    for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
      CharSequence named = shown.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE);
      if (named != null && title.contentEquals(named)) tapped = shown;
    }
    if (tapped == null) throw new IllegalArgumentException("no notification in the shade: " + title);
    android.app.Notification n = tapped.getNotification();
    if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(tapped.getTag(), tapped.getId());
    if (n.contentIntent != null) {
      if (inBackground) processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
      try {
        n.contentIntent.send();
      } catch (android.app.PendingIntent.CanceledException e) {
        // The app cancelled it since (a later PendingIntent equal to it, made with FLAG_CANCEL_CURRENT).
        throw new IllegalStateException("its content intent was cancelled, nothing opens");
      }
    }
    settle();
    return this;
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
      watchPopups();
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
      if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
        // The system's permission dialog, shown over the app until the user answers it.
        permissionRequests.add(next);
        changed = true;
        continue;
      }
      if (next.getComponent() == null && RuntimeEnvironment.getApplication().getPackageManager()
          .resolveActivity(next, 0) == null) {
        System.out.println("(the app opens outside itself: " + next + ")");
        outside.add(next);
        if (Intent.ACTION_GET_CONTENT.equals(next.getAction()) || Intent.ACTION_OPEN_DOCUMENT.equals(next.getAction())) {
          // The system's file picker, shown over the app until the user picks a file or goes back.
          picker = next;
          pickerCaller = activity();
        }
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
        clearTask(next, cls);
        stack.push(Robolectric.buildActivity(cls, next).setup());
      } catch (ClassNotFoundException e) {
        System.out.println("(no such activity: " + next + ")");
      }
      changed = true;
    }
    // The finished activities leave the task wherever they are in it (one under the top finishes
    // too: the login page once it has opened the home screen); the one left on top comes back.
    ActivityController<? extends Activity> top = stack.peek();
    for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
      ActivityController<? extends Activity> controller = it.next();
      if (!controller.get().isFinishing()) continue;
      it.remove();
      controller.close();
      changed = true;
    }
    if (top != stack.peek()) {
      if (!stack.isEmpty()) stack.peek().restart().resume();
      // No activity of the app left open: the app has closed, and its process is in the background.
      else processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
    }
    return changed;
  }

  /**
   * Finishes the activities of the task that the started intent's flags clear, as the system
   * does: all of them (FLAG_ACTIVITY_CLEAR_TASK), or an open one of the started class and those
   * over it (FLAG_ACTIVITY_CLEAR_TOP; the started activity is created again).
   */
  private void clearTask(Intent intent, Class<? extends Activity> cls) {
    List<Activity> open = activities();
    int from = open.size();
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) from = 0;
    else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
      for (int i = open.size() - 1; i >= 0 && from == open.size(); i--) if (open.get(i).getClass() == cls) from = i;
    }
    for (Activity activity : open.subList(from, open.size())) activity.finish();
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
   * Clicks the view that target names (see {@link #reach}); "name/n" clicks the n-th child (from 1)
   * of the view so named, for views with neither id nor text (a row of stars).
   */
  public AppDriver click(String target) {
    act();
    java.util.regex.Matcher child = java.util.regex.Pattern.compile("(.+)/(\\d+)").matcher(target);
    View named = child.matches() ? reach(child.group(1)) : null;
    if (named instanceof ViewGroup) {
      ((ViewGroup) named).getChildAt(Integer.parseInt(child.group(2)) - 1).performClick();
      settle();
      return this;
    }
    View v = reach(target);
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
    if (!touch(touched)) touched.performClick();
    settle();
    return this;
  }

  /**
   * Hands the view's touch listener a finger's press and lift at its centre, as the tap reaches it
   * before the click (a drop-down field opens its list there). Whether the listener took the tap.
   */
  private static boolean touch(View v) {
    Object listeners = org.robolectric.util.ReflectionHelpers.getField(v, "mListenerInfo");
    View.OnTouchListener listener = listeners == null ? null
        : org.robolectric.util.ReflectionHelpers.getField(listeners, "mOnTouchListener");
    if (listener == null) return false;
    long now = android.os.SystemClock.uptimeMillis();
    boolean taken = false;
    for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
      android.view.MotionEvent event =
          android.view.MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
      taken |= listener.onTouch(v, event);
      event.recycle();
    }
    return taken;
  }

  /** Types text into the field that target names, by its id name or its hint (the text it holds is replaced). */
  public AppDriver type(String target, String text) {
    act();
    EditText field = field(reach(target));
    if (field == null) throw new IllegalArgumentException("no text field: " + target);
    field.requestFocus();
    field.setText(text);
    settle();
    return this;
  }

  /** Whether target names a text field in sight now. */
  public boolean hasField(String target) {
    return field(find(target)) != null;
  }

  private static EditText field(View v) {
    // A field component (a label, an icon and its edit text) takes the text in its edit text.
    if (v instanceof ViewGroup) v = firstEditText((ViewGroup) v);
    return v instanceof EditText ? (EditText) v : null;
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
    if (picker != null) return pick(null);
    act();
    Dialog dialog = topDialog();
    if (dialog != null) dialog.onBackPressed();
    else activity().onBackPressed();
    settle();
    return this;
  }

  /**
   * The view that target names, scrolled into sight as a finger scrolls before it taps: a view that
   * a list or scroll view of the screen holds below (or above) its shown part is looked for page by
   * page. Null when the screen has none.
   */
  private View reach(String target) {
    View v = find(target);
    for (View scroller : scrollers()) {
      for (int way = 1; v == null && way >= -1; way -= 2) {
        for (int page = 0; v == null && page < 50 && scroller.canScrollVertically(way); page++) {
          int by = way * Math.max(1, scroller.getHeight() * 3 / 4);
          if (scroller instanceof android.widget.AbsListView) ((android.widget.AbsListView) scroller).scrollListBy(by);
          else scroller.scrollBy(0, by);
          shadowOf(Looper.getMainLooper()).idle();
          v = find(target);
        }
      }
    }
    if (v != null) v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
    return v;
  }

  /**
   * The shown view that target names: its id name, else its text, its hint (an empty field shows
   * it) or its content description, else its kind (CheckBox: for views with neither id nor text).
   * "target[n]" is the n-th (from 1) of the views so named, for a name that several views share:
   * top to bottom then left to right on the screen, in the popups over it first (they are on top).
   */
  private View find(String target) {
    java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)\\[(\\d+)\\]").matcher(target);
    String name = nth.matches() ? nth.group(1) : target;
    int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
    int id = activity().getResources().getIdentifier(name, "id", activity().getPackageName());
    List<View> found = new ArrayList<>();
    for (int way = 0; way < 3 && found.isEmpty(); way++) {
      for (View root : roots()) {
        List<View> inRoot = new ArrayList<>();
        if (way == 0 && id != 0) findShown(root, id, inRoot);
        if (way == 1) findText(root, name, inRoot);
        if (way == 2) findKind(root, name, inRoot);
        inRoot.sort(java.util.Comparator.<View>comparingInt(v -> onScreen(v)[1]).thenComparingInt(v -> onScreen(v)[0]));
        found.addAll(inRoot);
      }
    }
    return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
  }

  private static int[] onScreen(View v) {
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    return at;
  }

  /**
   * The roots a finger can reach: the popups over the dialog on top, shown last first, then that
   * dialog, else the activity's popups and window (a dialog keeps the views under it from a finger).
   */
  private List<View> roots() {
    List<View> out = popups(touchable());
    java.util.Collections.reverse(out);
    out.add(touchable());
    return out;
  }

  /** The shown views that scroll up or down, in the windows a finger can reach. */
  private List<View> scrollers() {
    List<View> out = new ArrayList<>();
    for (View root : roots()) scrollers(root, out);
    return out;
  }

  private static void scrollers(View v, List<View> out) {
    if (!v.isShown()) return;
    if (v.canScrollVertically(1) || v.canScrollVertically(-1)) out.add(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollers(((ViewGroup) v).getChildAt(i), out);
    }
  }

  /** The shown views with that id (a screen may hold a hidden one of the same id). */
  private static void findShown(View v, int id, List<View> found) {
    if (!v.isShown()) return;
    if (v.getId() == id) found.add(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) findShown(g.getChildAt(i), id, found);
    }
  }

  private static void findKind(View v, String kind, List<View> found) {
    if (!v.isShown()) return;
    if (v.getClass().getSimpleName().equals(kind)) found.add(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findKind(((ViewGroup) v).getChildAt(i), kind, found);
    }
  }

  private static void findText(View v, String text, List<View> found) {
    if (!v.isShown()) return;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
        || v instanceof EditText && ((EditText) v).getHint() != null && text.contentEquals(((EditText) v).getHint())
        || v.getContentDescription() != null && text.contentEquals(v.getContentDescription())) {
      found.add(v);
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) findText(g.getChildAt(i), text, found);
    }
  }

  /** The texts a user sees now, top to bottom as the view tree holds them. */
  public List<String> texts() {
    List<String> out = new ArrayList<>();
    collect(touchable(), out);
    for (View popup : popups()) collect(popup, out);
    return out;
  }

  /**
   * The popup windows shown over the current activity (the toasts the app draws itself, a user's
   * card) and over its dialog on top (a drop-down list's sub-panel), shown first first.
   */
  private List<View> popups() {
    List<View> out = popups(activity().getWindow().getDecorView());
    if (touchable() != activity().getWindow().getDecorView()) out.addAll(popups(touchable()));
    return out;
  }

  /** The popup windows shown over that window, shown first first. */
  private List<View> popups(View window) {
    List<View> out = new ArrayList<>();
    IBinder token = window.getWindowToken();
    ShadowWindowManagerImpl windows = Shadow.extract(activity().getWindowManager());
    for (View root : windows.getViews()) {
      if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        if ((params.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            || params.type == WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL) && token != null && params.token == token) {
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

  /**
   * The address of the page that each shown web view of the screen (in the activity's window, the
   * dialog on top and the popups) was last told to load, top to bottom as the view trees hold them:
   * the host's web view draws no page. A page the app gave as HTML goes by its base address.
   */
  public List<String> webPages() {
    List<View> windows = new ArrayList<>(popups());
    windows.add(0, activity().getWindow().getDecorView());
    if (touchable() != windows.get(0)) windows.add(touchable());
    List<android.webkit.WebView> shown = new ArrayList<>();
    for (View window : windows) findWebViews(window, shown);
    List<String> out = new ArrayList<>();
    for (android.webkit.WebView web : shown) {
      org.robolectric.shadows.ShadowWebView page = shadowOf(web);
      String url = page.getLastLoadedUrl();
      org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL html = page.getLastLoadDataWithBaseURL();
      // Either load call sets the original address: the HTML came last when its base address is it.
      if (html != null && (url == null || html.baseUrl != null && html.baseUrl.equals(web.getOriginalUrl()))) {
        url = html.baseUrl + " (HTML given by the app)";
      }
      if (url == null && page.getLastLoadData() != null) url = "(HTML given by the app, no address)";
      out.add(url != null ? url : "(none loaded)");
    }
    return out;
  }

  private static void findWebViews(View v, List<android.webkit.WebView> found) {
    if (!v.isShown()) return;
    if (v instanceof android.webkit.WebView) found.add((android.webkit.WebView) v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findWebViews(((ViewGroup) v).getChildAt(i), found);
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
    View screen = activity().getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // The activity and its popups, then the dialog over it (the screen dimmed behind it) and its
    // popups, each where its window is.
    draw(canvas, screen, new int[2]);
    if (touchable() != screen) draw(canvas, touchable(), new int[2]);
    // Over them, the system draws the last toast shown since the user's action where it puts a
    // text toast (since Android 11 it applies no app's gravity to one): at the bottom.
    List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
    if (shown.size() > toastsBefore) {
      View toast = android.widget.ToastPresenter.getTextToastView(activity(), toastText(shown.get(shown.size() - 1)));
      toast.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
      toast.layout(0, 0, toast.getMeasuredWidth(), toast.getMeasuredHeight());
      android.content.res.Resources system = android.content.res.Resources.getSystem();
      android.graphics.Rect at = new android.graphics.Rect();
      android.view.Gravity.apply(system.getInteger(com.android.internal.R.integer.config_toastDefaultGravity),
          toast.getWidth(), toast.getHeight(), new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
          0, system.getDimensionPixelSize(com.android.internal.R.dimen.toast_y_offset), at);
      canvas.translate(at.left, at.top);
      toast.draw(canvas);
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /**
   * Draws that window where its frame is, then the popups over it. Robolectric lays every window
   * out in the screen; the device lays a popup out in the frame of its window, which is at parent
   * (unless the popup asks for the screen).
   */
  private void draw(Canvas canvas, View window, int[] parent) {
    WindowManager.LayoutParams params = window.getLayoutParams() instanceof WindowManager.LayoutParams
        ? (WindowManager.LayoutParams) window.getLayoutParams() : new WindowManager.LayoutParams();
    if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
      canvas.drawColor(android.graphics.Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
    }
    int[] at = onScreen(window);
    if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) == 0) {
      at[0] += parent[0];
      at[1] += parent[1];
    }
    canvas.save();
    canvas.translate(at[0], at[1]);
    window.draw(canvas);
    canvas.restore();
    for (View popup : popups(window)) draw(canvas, popup, at);
  }
}
