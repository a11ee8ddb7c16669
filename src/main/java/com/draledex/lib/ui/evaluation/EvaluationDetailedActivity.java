/*
 * Sets the toolbar with an up arrow and the follow-up title, then adds EvaluationDetailedFragment
 * for the id taken from the launching intent. The up arrow only finishes the activity, which
 * returns to the screen that opened it.
 */
package com.draledex.lib.ui.evaluation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.draledex.lib.abstracts.MyAbstractActivity;
import com.brineto.R;

/**
 * The follow-up of one evaluation on a phone: EvaluationListFragment opens it when its host has no
 * detail pane, and it shows EvaluationDetailedFragment full screen.
 */
public class EvaluationDetailedActivity extends MyAbstractActivity {

	/**
	 * Intent extra holding the evaluation id; without it the fragment gets 0 and looks that id up
	 * in the stored evaluations.
	 */
	public static final String EXTRA_EVALUATION_ID = "evaluation_id";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setHeaderTitle(getString(R.string.suivi_copie));

		// Only on first creation: after a recreation the fragment manager restores the fragment
		// already added, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container_mctivity_module, EvaluationDetailedFragment.newInstance(getIntent().getIntExtra(EXTRA_EVALUATION_ID, 0)))
					.commit();
		}
	}

	@Override
	public String getPageNameForAnalytics() {
		return "";
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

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
