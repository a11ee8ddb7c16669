/*
 * Reads the question id and the trainer flag from the launching intent and adds
 * ForumPostDetailFragment to the shared container layout, with false as its second argument, under
 * a toolbar titled "Forum". A missing question id gives 0 and a missing flag gives false.
 */
package com.draledex.lib.ui.forum.presentation;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.draledex.lib.abstracts.MyAbstractForumActivity;
import com.draledex.lib.ui.forum.presentation.postlist.ForumPostsListFragment;
import com.brineto.R;

/**
 * Full screen host of a forum thread: shows ForumPostDetailFragment for the question given in the
 * "id_question" extra, in the trainers' mode when IS_FORUM_FORMATEUR is set.
 */
public class ForumPostDetailActivity extends MyAbstractForumActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The fragment closes this activity from the up arrow when it is not in a drawer.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Forum");
        }

        // Added only on first creation; a recreated activity gets its fragment back from the
        // fragment manager.
        if (savedInstanceState == null) {
            // The trainer flag is read under the key defined in ForumPostsListFragment, so the
            // list and this screen must keep using the same key.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_mctivity_module, ForumPostDetailFragment.newinstance(
                            getIntent().getIntExtra("id_question", 0),
                            false,
                            getIntent().getBooleanExtra(ForumPostsListFragment.IS_FORUM_FORMATEUR, false)))
                    .commit();
        }
    }

    @Override
    protected String getPageNameForAnalytics() {
        // The fragment sends its own screen name.
        return "";
    }
}
