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
 *   type <view id name> <text>     click <view id name or visible text>     back     screen
 * `screen` prints the current activity, its fragments and the visible texts, and writes a PNG of
 * the screen into target/screens/. The backend stand-in (stubs/server) answers the app's calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

  public static void main(String[] args) {
    System.out.println("backend stand-in at " + AppDriver.backend().url());
    Result result = JUnitCore.runClasses(AppHost.class);
    result.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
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
      try {
        switch (parts[0]) {
          case "type":
            app.type(parts[1], parts.length > 2 ? parts[2] : "");
            break;
          case "click":
            app.click(line.substring("click ".length()).trim());
            break;
          case "back":
            app.back();
            break;
          case "screen":
            if (app.activity() == null) {
              System.out.println("the app has closed");
              break;
            }
            System.out.println("activity: " + app.activity().getClass().getName());
            for (String f : app.fragments()) System.out.println("fragment: " + f);
            for (String t : app.texts()) System.out.println("  | " + t.replace('\n', ' '));
            File png = app.screenshot(new File(screens, String.format("screen-%02d.png", ++shot)));
            System.out.println("png: " + png.getPath());
            break;
          default:
            System.out.println("unknown action (type, click, back, screen): " + parts[0]);
        }
      } catch (RuntimeException e) {
        System.out.println("could not: " + e.getMessage());
      }
      if (app.activity() == null) {
        System.out.println("the app has closed");
        break;
      }
    }
  }
}
