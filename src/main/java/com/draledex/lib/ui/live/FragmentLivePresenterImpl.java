/*
 * Keeps the current filter choices in fields that the setters overwrite, and serializes them with
 * Gson into a JSON string each time getLoadLivesDataBody runs. Nothing is sent from here; the
 * caller uses the string as a request body. The nested body class only groups the values so that
 * Gson writes them under the names given by SerializedName.
 */
package com.draledex.lib.ui.live;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts on the lives of the day of the user's current formations, with no parcours or matiere
 * chosen. The spinners choose one parcours and one matiere at a time, so a new choice replaces
 * the previous one.
 */
public class FragmentLivePresenterImpl implements FragmentLivePresenter {

	private LiveFilter mLiveFilter = LiveFilter.ToDay;
	private LiveAudienceFilter mAudienceFilter = LiveAudienceFilter.CurrentFormations;
	/**
	 * Empty means no parcours chosen and is written as an empty JSON array; after selectParcour it
	 * holds exactly one id.
	 */
	private final ArrayList<Integer> mSelectedParcours = new ArrayList<>();
	private final ArrayList<Integer> mSelectedMatieres = new ArrayList<>();

	@Override
	public String getLoadLivesDataBody(String search) {
		// A new body is built on every call. Gson writes each enum by its constant name, e.g.
		// ToDay as "ToDay", and leaves out searchText when search is null, since a plain Gson
		// skips null fields.
		return new Gson().toJson(new LivesRequestBody(search, mLiveFilter, mAudienceFilter, mSelectedParcours, mSelectedMatieres));
	}

	@Override
	public void filterAudience(LiveAudienceFilter audienceFilter) {
		mAudienceFilter = audienceFilter;
	}

	@Override
	public void filterLives(LiveFilter liveFilter) {
		mLiveFilter = liveFilter;
	}

	@Override
	public void selectParcour(int parcourId) {
		// Clearing first keeps a single id, e.g. selecting 4 then 7 leaves [7].
		mSelectedParcours.clear();
		mSelectedParcours.add(parcourId);
	}

	@Override
	public void selectMatiere(int matiereId) {
		mSelectedMatieres.clear();
		mSelectedMatieres.add(matiereId);
	}

	@Override
	public void clearSelectedParcours() {
		mSelectedParcours.clear();
	}

	@Override
	public void clearSelectedMatieres() {
		mSelectedMatieres.clear();
	}

	/**
	 * Body of the live list request; the filters are sent by their names.
	 */
	private static class LivesRequestBody {
		@Expose
		@SerializedName("searchText")
		final String mSearchText;
		@Expose
		@SerializedName("liveFilter")
		final LiveFilter mLiveFilter;
		@Expose
		@SerializedName("audienceFilter")
		final LiveAudienceFilter mAudienceFilter;
		@Expose
		@SerializedName("parcoursIds")
		final List<Integer> mParcoursIds;
		@Expose
		@SerializedName("matieresIds")
		final List<Integer> mMatieresIds;

		LivesRequestBody(String searchText, LiveFilter liveFilter, LiveAudienceFilter audienceFilter, List<Integer> parcoursIds, List<Integer> matieresIds) {
			mSearchText = searchText;
			mLiveFilter = liveFilter;
			mAudienceFilter = audienceFilter;
			mParcoursIds = parcoursIds;
			mMatieresIds = matieresIds;
		}
	}
}
