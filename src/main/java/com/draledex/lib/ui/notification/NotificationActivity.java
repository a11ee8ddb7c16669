/*
 * Opens the notification centre as a full-screen activity whose up arrow simply closes it.
 * onCreate sets the layout and the toolbar first, then adds the fragment only on a first creation.
 * After a recreation the fragment manager brings the fragment back on its own.
 */
package com.draledex.lib.ui.notification;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.draledex.lib.abstracts.MyAbstractActivity;
import com.brineto.R;

/**
 * The notification centre on a phone: the toolbar's notification badge opens this screen, which
 * shows NotificationCenterFragment full screen (a tablet shows it as a dialog instead).
 */
public class NotificationActivity extends MyAbstractActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The badge checks this container for a NotificationCenterFragment, so a second tap on it
        // here opens nothing more.
        if (savedInstanceState == null) {
            // Adding it only when there is no saved state keeps a rotation from stacking a second
            // copy over the restored one.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_mctivity_module, NotificationCenterFragment.newInstance(false))
                    .commit();
        }
    }

    @Override
    public String getPageNameForAnalytics() {
        return getString(com.draledex.R.string.GA_SCREEN_NOTIFICATION_CENTER);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity rather than navigating to a parent, so the user returns to
        // whatever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The connectivity and user-data hooks of the base class need no reaction here.
     */
    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    @Override
    public void userDataUpdated() {

    }
}
