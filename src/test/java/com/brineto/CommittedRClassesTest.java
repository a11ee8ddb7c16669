/*
 * Walks the nested type classes of each listed R class by reflection and, for every static int
 * field, asks the running app's Resources which resource that id names. Ordinary fields must
 * resolve to their own type and field name. Styleable index fields are first looked up in their
 * int[] and must resolve to the matching attribute. Mismatches are gathered and asserted together,
 * so one run reports them all.
 */
package com.brineto;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every id that a committed R class holds names the same resource in the linked table. */
@RunWith(RobolectricTestRunner.class)
public class CommittedRClassesTest {
  static final Class<?>[] COMMITTED_R = {
    com.brineto.R.class, com.draledex.R.class, com.draledex.belvonex.R.class,
    com.draledex.module_cache.R.class, com.draledex.module_features_base.R.class,
    com.draledex.module_network.R.class, com.draledex.module_presentation_base.R.class,
    com.draledex.school.R.class
  };

  @Test
  public void committedIdsNameTheirResources() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    List<String> wrong = new ArrayList<>();
    for (Class<?> r : COMMITTED_R) {
      for (Class<?> type : r.getDeclaredClasses()) {
        String t = type.getSimpleName();
        List<Field> arrays = new ArrayList<>();
        // Styleable arrays are gathered first so that each index field can find its array.
        for (Field f : type.getDeclaredFields()) if (f.getType() == int[].class) arrays.add(f);
        for (Field f : type.getDeclaredFields()) {
          if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
          int value = f.getInt(null);
          String expected;
          String actual;
          if (t.equals("styleable")) { // X_attr is an index into the int[] X
            Field array = null;
            // The longest matching prefix wins: with arrays Foo and Foo_Bar, field Foo_Bar_size
            // matches both, takes Foo_Bar and leaves attr size.
            for (Field a : arrays) {
              if (f.getName().startsWith(a.getName() + "_")
                  && (array == null || a.getName().length() > array.getName().length())) {
                array = a;
              }
            }
            String attr = f.getName().substring(array.getName().length() + 1);
            // Framework attributes are not checked.
            if (attr.startsWith("android_")) continue;
            expected = "attr/" + attr;
            actual = name(res, ((int[]) array.get(null))[value]);
          } else {
            expected = t + "/" + f.getName();
            actual = name(res, value);
          }
          if (!expected.equals(actual)) {
            wrong.add(r.getName() + "." + t + "." + f.getName() + " -> " + actual);
          }
        }
      }
    }
    assertEquals(new ArrayList<String>(), wrong);
  }

  static String name(Resources res, int id) {
    try {
      // Private attributes compare as attr, and dots become underscores as in R field names, so
      // entry Theme.App matches field Theme_App.
      return res.getResourceTypeName(id).replace("^attr-private", "attr") + "/"
          + res.getResourceEntryName(id).replace('.', '_');
    } catch (Resources.NotFoundException e) {
      // An unresolved id yields a string that matches no expected name, so it is reported with its
      // hex id.
      return "not found 0x" + Integer.toHexString(id);
    }
  }
}
