/*
 * Hosts the module list for one subject: it sets up the toolbar with an up arrow, then passes the
 * subject id, module count, name and available date from its launching intent into a single
 * ModuleListFragment placed in the container view.
 */
package com.draledex.lib.ui.mediastore;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.draledex.lib.abstracts.MyAbstractActivity;
import com.brineto.R;

public class ModuleListActivity extends MyAbstractActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHeaderTitle("Detail de la matière");

        // The fragment manager re-creates the fragment itself after a configuration change, so
        // adding it only on a fresh start keeps one copy; a missing module-count extra falls back
        // to 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_mctivity_module, ModuleListFragment.newInstance(
                            getIntent().getStringExtra(ModuleListFragment.ARG_MATIERE_ID),
                            getIntent().getIntExtra(ModuleListFragment.ARG_NBR_MODULES, 0),
                            getIntent().getStringExtra(ModuleListFragment.ARG_MATIERE_NAME),
                            getIntent().getStringExtra(ModuleListFragment.ARG_AVAILABLE_DATE)
                    ))
                    .commit();
        }
    }

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()) {
            // The toolbar up arrow just closes this screen instead of navigating to a parent
            // activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    @Override
    public void userDataUpdated(){

    }


}
