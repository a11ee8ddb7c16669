/*
 * Declares how the lives list screen talks to its filter holder: each setter records one choice,
 * and getLoadLivesDataBody reads all of them back at once.
 */
package com.draledex.lib.ui.live;

/**
 * Holds the filters of the lives list and turns them into the body of the live list request
 * (306), so the server returns only the lives they select.
 */
public interface FragmentLivePresenter {

	/**
	 * Which lives of the school the list includes: those of the user's current formations, the
	 * other lives of the school, or all of them.
	 */
	enum LiveAudienceFilter {
		CurrentFormations, Other, All
	}

	/**
	 * The time tab of the list: lives of the day, replays, favourites or lives to come.
	 */
	enum LiveFilter {
		ToDay, Replays, Favorite, Future
	}

	/**
	 * The search text is a parameter, not a stored filter, so each body carries the text given in
	 * that call together with the filters recorded so far.
	 */
	String getLoadLivesDataBody(String search);

	void filterAudience(LiveAudienceFilter audienceFilter);

	void filterLives(LiveFilter liveFilter);

	void selectParcour(int parcourId);

	void selectMatiere(int matiereId);

	void clearSelectedParcours();

	void clearSelectedMatieres();
}
