/*
 * Exercises ReactiveCache and Cache in one sequence after CacheLibrary.init: it saves and reloads
 * a list through Rx, misses on an unknown key, then saves and loads through the plain cache.
 * destroy, called on the reactive cache, must also clear the plain cache's entry, so both kinds
 * read from the same store.
 */
package com.draledex.module_cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The caches as the app uses them: a saved value is read back under its key, a missing key
 * gives nothing, and destroy (on logout) empties the store.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void savedValuesReadBackUntilDestroyed() {
        // The library gets the application context before anything is saved.
        CacheLibrary.INSTANCE.init(RuntimeEnvironment.getApplication());
        ReactiveCache<ArrayList<String>> reactive = new ReactiveCache<>();
        ArrayList<String> projects = new ArrayList<>(Arrays.asList("p1", "p2"));

        // save emits the value it stored, and load gives back an equal list.
        assertEquals(projects, reactive.save("ProjectAssiduity_List", projects).blockingGet());
        assertEquals(projects, reactive.load("ProjectAssiduity_List").blockingGet());
        // load on a missing key fails with NoSuchElementException. ignoreElement drops the value,
        // and Completable.blockingGet returns the error instead of throwing it.
        Throwable missing = reactive.load("unknown").ignoreElement().blockingGet();
        assertTrue(missing instanceof NoSuchElementException);

        Cache<String> cache = new Cache<>();
        cache.save("menu", "cached");
        assertEquals("cached", cache.load("menu"));

        // blockingAwait waits until the store is emptied, so the following loads see the cleared
        // state.
        reactive.destroy().blockingAwait();
        assertNull(cache.load("menu"));
        assertTrue(reactive.load("ProjectAssiduity_List").ignoreElement().blockingGet() instanceof NoSuchElementException);
    }
}
