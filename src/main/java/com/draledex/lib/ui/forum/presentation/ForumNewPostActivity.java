/*
 * Hosts ForumNewPostFragment alone in the shared container layout, passing it the resource version
 * id and the page url of the ThreadFilters received in the intent. The form's transaction goes on
 * the back stack. A back stack listener finishes the activity once the stack empties, and the back
 * key finishes it directly, so the activity never stays open without its form.
 */
package com.draledex.lib.ui.forum.presentation;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.draledex.lib.abstracts.MyAbstractForumActivity;
import com.draledex.lib.data.forum.ThreadFilters;
import com.draledex.lib.ui.forum.ForumNewPostFragment;
import com.brineto.R;

/**
 * Full screen host of the new question form: shows ForumNewPostFragment for the resource given in
 * EXTRA_RESOURCE_VERSION_ID and the page of the list's filters, and closes once the form leaves,
 * whether the question was sent or given up.
 */
public class ForumNewPostActivity extends MyAbstractForumActivity {

    /**
     * Keys read from the launching intent in onCreate.
     */
    private static final String EXTRA_RESOURCE_VERSION_ID = "ressource_version_id";
    private static final String EXTRA_THREAD_FILTERS = "extra_thread_filters";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Forum");
        }

        // The form pops itself from the back stack when the question is sent or when its back
        // button is used, which leaves nothing to show here.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        });

        // Only on first creation, so a recreated activity keeps the restored form and its back
        // stack entry instead of adding another.
        if (savedInstanceState == null) {
            // ThreadFilters arrives as a Parcelable, and only its pageUrl is passed on.
            ThreadFilters threadFilters = getIntent().getParcelableExtra(EXTRA_THREAD_FILTERS);
            // The transaction goes on the back stack so that the form popping itself empties the
            // stack and fires the listener above.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_mctivity_module, ForumNewPostFragment.newInstance(
                            getIntent().getStringExtra(EXTRA_RESOURCE_VERSION_ID),
                            threadFilters.pageUrl,
                            false))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The form is the only screen of this activity: going back leaves the activity instead of
        // leaving it empty.
        finish();
    }

    @Override
    protected String getPageNameForAnalytics() {
        // The fragment sends its own screen name.
        return "";
    }
}
