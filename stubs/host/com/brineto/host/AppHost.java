/*
 * main runs this class through JUnitCore so the Robolectric runner builds the app's sandbox before
 * run starts. It prints each failure's trace and exits 1 unless every test passed. run launches
 * the driver, then reads standard input until it ends, skipping blank and # lines and echoing the
 * rest, and dispatches each line on its first word to AppDriver. A RuntimeException from one
 * action is printed as "could not" and the loop goes on. Whether a screen was open is taken before
 * the action, so a close it causes is reported once, after it. Screenshots are numbered from 01 on
 * each run, so earlier files of the same name are overwritten.
 */
package com.brineto.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host: runs the app in Robolectric (its host here) from its Application
 * through the launcher activity, then takes the user's actions from standard input, one a line:
 *   type <view id name or hint> <text>     click <view id name or visible text>     back     screen
 *   allow     deny     allow <permission>...     deny <permission>...     pick <file>     launch
 *   clock <minutes>   (the device's clock that far ahead of the world's time; negative: behind)
 *   push <key>=<value>...     notification <title>
 * `launch` taps the app's icon as the device's launcher does: once the app has closed (its last
 * screen finished), the run goes on and the launcher activity starts again; the actions on a
 * screen (type, click, back, allow, deny, pick) say so while the app is closed.
 * `screen` prints the current activity, its fragments, the visible texts, the toasts shown since the
 * last action, the address of the page each shown web view was last told to load (the host's web
 * view draws none), the permissions the app asks for (answered by allow or deny) and the file picker
 * it opened (answered by pick), and writes a PNG of the screen into target/screens/. The backend
 * stand-in (stubs/server) answers the app's calls. The device's locale (fr-FR) is set for the host
 * and the tests in robolectric.properties.
 * `push` hands the app a data message from the school as Firebase Cloud Messaging does on a device
 * (a value may hold spaces: a word key=... starts the next pair); `notification` taps the one of
 * that title in the device's shade, whose notifications `screen` lists after the toasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(AppHost.class);
    result.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    // Started in the app's sandbox, where the app's classes (the Doorbell SDK's address) are pointed at it.
    System.out.println("backend stand-in at " + AppDriver.backend().url());
    AppDriver app = new AppDriver().launch();
    File screens = new File("target/screens");
    screens.mkdirs();
    int shot = 0;
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    String line;
    System.out.println("> started " + app.activity().getClass().getName());
    while ((line = in.readLine()) != null) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      System.out.println("> " + line);
      String[] parts = line.split(" ", 3);
      boolean open = app.activity() != null;
      try {
        // No screen to act on: the app has closed (launch opens it again); the system's settings
        // (allow or deny with permissions) stay in reach.
        if (!open && java.util.List.of("type", "click", "back", "pick").contains(parts[0])
            || !open && parts.length == 1 && (parts[0].equals("allow") || parts[0].equals("deny"))) {
          throw new IllegalStateException("the app is closed");
        }
        switch (parts[0]) {
          case "type":
            // A hint may hold spaces: the field is the shortest start of the line that names one in
            // sight, else the first word (an id name, which the driver scrolls into sight).
            String rest = line.substring("type ".length()).trim();
            int cut = rest.indexOf(' ');
            while (cut > 0 && !app.hasField(rest.substring(0, cut))) cut = rest.indexOf(' ', cut + 1);
            if (cut < 0 && !app.hasField(rest)) cut = rest.indexOf(' ');
            app.type(cut > 0 ? rest.substring(0, cut) : rest, cut > 0 ? rest.substring(cut + 1) : "");
            break;
          case "click":
            app.click(line.substring("click ".length()).trim());
            break;
          case "back":
            app.back();
            break;
          case "pick":
            app.pick(new File(line.substring("pick ".length()).trim()));
            break;
          case "allow":
          case "deny":
            if (parts.length == 1) app.answerPermissions(parts[0].equals("allow"));
            else app.settings(parts[0].equals("allow"), line.substring(parts[0].length()).trim().split("\\s+"));
            break;
          case "clock":
            app.clock(Integer.parseInt(line.substring(parts[0].length()).trim()));
            break;
          case "launch":
            app.launch();
            break;
          case "push": {
            // A value may hold spaces: a word of the form key=... starts the next pair.
            java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
            String key = null;
            for (String word : line.substring("push".length()).trim().split(" ")) {
              if (word.matches("[A-Za-z_][A-Za-z0-9_]*=.*")) {
                key = word.substring(0, word.indexOf('='));
                data.put(key, word.substring(word.indexOf('=') + 1));
              } else if (key != null) {
                data.put(key, data.get(key) + " " + word);
              } else if (!word.isEmpty()) {
                throw new IllegalArgumentException("not a key=value pair: " + word);
              }
            }
            app.push(data);
            break;
          }
          case "notification":
            app.notification(line.substring("notification".length()).trim());
            break;
          case "screen":
            if (app.activity() == null) {
              System.out.println("the app has closed");
              break;
            }
            System.out.println("activity: " + app.activity().getClass().getName());
            for (String f : app.fragments()) System.out.println("fragment: " + f);
            for (String t : app.texts()) System.out.println("  | " + t.replace('\n', ' '));
            for (String t : app.toasts()) System.out.println("toast: " + t.replace('\n', ' '));
            for (String w : app.webPages()) System.out.println("web page: " + w);
            for (String t : app.notifications()) System.out.println("notification: " + t.replace('\n', ' '));
            for (String p : app.permissionsAsked()) System.out.println("permission asked (allow or deny): " + p);
            if (app.pickerOpen() != null) System.out.println("file picker open (pick <file> or back): " + app.pickerOpen());
            File png = app.screenshot(new File(screens, String.format("screen-%02d.png", ++shot)));
            System.out.println("png: " + png.getPath());
            break;
          default:
            System.out.println("unknown action (type, click, back, allow, deny, pick, clock, launch, push, notification, screen): " + parts[0]);
        }
      } catch (RuntimeException e) {
        System.out.println("could not: " + e.getMessage());
      }
      if (open && app.activity() == null) System.out.println("the app has closed");
    }
  }
}
