/*
 * Presents a full-screen form for narrowing forum results and hands the chosen criteria back to
 * the caller as the result Intent when the filter menu action is pressed. Tags and categories come
 * from JSON arrays cached in the app's default shared preferences, and parcours rows come from a
 * content provider. Parcours, matière and module spinners cascade: picking a parcours reloads the
 * matières, and picking a matière reloads the modules. The activity registers as observer of a
 * forum task; update refreshes the tag or category list from its callbacks. Titles shown on screen
 * are mapped back to codes or ids through the HashMaps when filterNow builds the result.
 */
package com.draledex.lib.ui.forum;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.draledex.lib.abstracts.MyAbstractForumActivity;
import com.draledex.lib.comm.ObservableTask.ObservableTaskForum;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Parcours;
import com.brineto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class FilteringForumActivity extends MyAbstractForumActivity implements Observer {

    public static final String CATEGORY = "intent_list_category_filter";
    public static final  String LIST_TAG = "intent_list_tag_filter";
    public static final String CERTIFIED = "intent_certified_filter";
    public static final String ACCEPTED = "intent_accepted_filter";
    public static final String FILTER_TAB = "intent_filter_popular_new_fav";
    private Spinner mSpinnerCategory;
    private ArrayAdapter<String> mSpinnerAdapterCategory;
    /**
     * Category title to server id; "Aucune" maps to 0 so that choosing no category still yields a
     * number.
     */
    private final HashMap<String,Integer> mMapCategoryIdName = new HashMap<>();
    private final ArrayList<String> mCategoryList = new ArrayList<>();

    private Spinner mSpinnerParcours;
    private ArrayAdapter<String> mSpinnerAdapterParcours;
    /**
     * Parcours title to parcours code, read by filterNow from the text of the selected spinner
     * view.
     */
    private final HashMap<String,String> mMapParcoursCodeName = new HashMap<>();
    private final ArrayList<String> mParcoursList = new ArrayList<>();
    /**
     * Parallel to mParcoursList by position, including the "" placeholder at index 0, so a spinner
     * position indexes straight into it.
     */
    private final ArrayList<String> mParcoursIdList = new ArrayList<>();

    private Spinner mSpinnerModule;
    private ArrayAdapter<String> mSpinnerAdapterModule;
    private final HashMap<String,String> mMapModuleCodeName = new HashMap<>();
    private final ArrayList<String> mModuleList = new ArrayList<>();
    private final ArrayList<String> mModuleIdList = new ArrayList<>();

    private Spinner mSpinnerMatiere;
    private ArrayAdapter<String> mSpinnerAdapterMatiere;
    private final HashMap<String,String> mMapMatiereCodeName = new HashMap<>();
    private final ArrayList<String> mMatiereList = new ArrayList<>();
    private final ArrayList<String> mMatiereIdList = new ArrayList<>();

    private RadioGroup mRadioGroup_validated;
    private RadioGroup mRadioGroupCertified;

    private AutoCompleteTextView mAutoCompleteTextViewFilterByTag;
    private ArrayAdapter mCompletionTagAdapter;
    /**
     * Tag label to tag id, used by getListTagSelected to turn the space-separated names in
     * mTagsSelectected into ids.
     */
    private final HashMap<String,Integer> mMapTagsIdName = new HashMap<>();
    private final ArrayList<String> mTagList = new ArrayList<>();

    private SearchView mSearchView;

    private Button mButtonFilterNew;
    private Button mButtonFilterPopular;
    private Button mButtonFilterFav;
    private Button mButtonFilterMyMessages;

    /**
     * Holds the chosen tag labels, each followed by one space, e.g. "math algo ".
     */
    private TextView mTagsSelectected;
    public static final String FILTER_PARCOURS = "intent_filter_parcours_code";
    public static final String FILTER_MATIERE = "intent_filter_matiere_code";
    public static final String FILTER_MODULE = "intent_filter_module_code";
    public static final String FILTER_KEY_WORD = "intent_filter_key_word";
    private static final String SAVE_INSTANCE_AUTOCOMPLETE = "save_auto";
    private static final char SEPARATOR = ';';
    /**
     * Stays null until one of the four tab buttons is clicked; filterNow passes it on as it is.
     */
    private String mFilterTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView, because a theme set after
        // inflation would not apply to the views already built.
        String device_orientation = getResources().getString(R.string.device_orientation);
        if ("portrait".equals(device_orientation)) {
            setTheme(R.style.AppTheme_NoActionBar);
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.forum_filter_activity);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Request code 131 is the value update later compares arg against to recognise this task's
        // tag result.
        new ObservableTaskForum(getApplicationContext(),
                131, "", null, null).addObserver(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Filtres de recherche");
        }
        // Order matters: views must exist before the lists are filled and adapters attached, and
        // setSpinner wraps the very list objects that initSpinners filled.
        getAllViews();
        initListTag();
        initSpinners();

        // The selection listeners set in getAllViews call notifyDataSetChanged on the matière and
        // module adapters, so those adapters must exist before any selection is delivered.
        setSpinner();
        mCompletionTagAdapter = new ArrayAdapter<>(getApplicationContext(),
                R.layout.simple_lone_text_view, mTagList);
        mCompletionTagAdapter.setNotifyOnChange(true);
        mAutoCompleteTextViewFilterByTag.setAdapter(mCompletionTagAdapter);
        mAutoCompleteTextViewFilterByTag.setDropDownAnchor(R.id.bar_layout);
        // A threshold of 1 shows suggestions as soon as one character is typed.
        mAutoCompleteTextViewFilterByTag.setThreshold(1);
    }

    private  void getAllViews(){
        mSpinnerCategory = findViewById(R.id.forum_filter_by_category_spinner);
        mSpinnerParcours = findViewById(R.id.forum_filter_by_parcours);
        mSpinnerMatiere = findViewById(R.id.forum_filter_by_matiere);
        mSpinnerModule = findViewById(R.id.forum_filter_by_module);
        mSearchView = findViewById(R.id.forum_search_item);

        mSpinnerParcours.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "" placeholder, so choosing it passes "" as the parcours id
                // rather than null.
                initSpinnerMatiere(mParcoursIdList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerMatiere.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position with no matching id entry, which would otherwise throw
                // IndexOutOfBoundsException.
                if (position < mMatiereIdList.size()) {
                    initSpinnerModule(mMatiereIdList.get(position));
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mRadioGroup_validated = findViewById(R.id.forum_filter_by_accepted_group);
        mRadioGroupCertified = findViewById(R.id.forum_filter_by_certified_group);
        mAutoCompleteTextViewFilterByTag = findViewById(R.id.forum_filter_by_tag);

       final  HorizontalScrollView hr = findViewById(R.id.forum_filter_container_filter_tabs);
        mTagsSelectected = findViewById(R.id.tv_forum_filter_tags);

        mAutoCompleteTextViewFilterByTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appends the chosen label and a space, then hides the input so the selected-tags
                // text takes its place.
                mTagsSelectected.setText(mTagsSelectected.getText() + mAutoCompleteTextViewFilterByTag.getAdapter().getItem(position).toString()+" ");
                mAutoCompleteTextViewFilterByTag.setVisibility(View.GONE);
                mTagsSelectected.setVisibility(View.VISIBLE);
                mAutoCompleteTextViewFilterByTag.setText("");

            }
        });

        ImageView showAutoCompleteTv = findViewById(R.id.iv_forum_filter_show_auto_complete_tv);
        showAutoCompleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAutoCompleteTextViewFilterByTag.setVisibility(View.VISIBLE);
                mAutoCompleteTextViewFilterByTag.showDropDown();
                // INVISIBLE rather than GONE keeps the space of the tag text in the layout while
                // the input is shown.
                mTagsSelectected.setVisibility(View.INVISIBLE);
            }
        });

        mTagsSelectected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Tapping the tag text drops the last tag: "math algo " splits to ["math","algo"]
               // (trailing empties are discarded), the loop keeps length-1 items, and the text
               // becomes "math ".
               StringBuilder tagsSelected = new StringBuilder();
               for(int x  = 0; x<mTagsSelectected.getText().toString().split(" ").length - 1; x++){
                   tagsSelected.append(mTagsSelectected.getText().toString().split(" ")[x]).append(' ');
               }

               mTagsSelectected.setText(tagsSelected.toString());
               // With one tag or none the result is empty ("".split(" ") gives [""], so the loop
               // never runs), and the dropdown opens so a new tag can be picked.
               if(mTagsSelectected.getText().toString().isEmpty()) mAutoCompleteTextViewFilterByTag.showDropDown();

            }
        });

        mButtonFilterFav = findViewById(R.id.filter_my_fav);
        mButtonFilterMyMessages = findViewById(R.id.filter_my_messages);
        mButtonFilterNew = findViewById(R.id.filter_new);
        mButtonFilterPopular = findViewById(R.id.filter_pop);

        // One listener serves all four tab buttons: the clicked one takes the accent colour, the
        // others the hint colour, and mFilterTab takes the matching key.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = ContextCompat.getColor(getApplicationContext(), R.color.secondaryColor);
                int hint = ContextCompat.getColor(getApplicationContext(), R.color.formularTextHintColor);

                int level = v.getId();
                if(level == R.id.filter_my_fav){
                    mButtonFilterFav.setTextColor(selected);
                    mButtonFilterMyMessages.setTextColor(hint);
                    mButtonFilterNew.setTextColor(hint);
                    mButtonFilterPopular.setTextColor(hint);
                    mFilterTab = "favorites";
                }else if(level == R.id.filter_my_messages){
                    mButtonFilterFav.setTextColor(hint);
                    mButtonFilterMyMessages.setTextColor(selected);
                    mButtonFilterNew.setTextColor(hint);
                    mButtonFilterPopular.setTextColor(hint);
                    mFilterTab = "activity";
                }else if(level == R.id.filter_new){
                    mButtonFilterFav.setTextColor(hint);
                    mButtonFilterMyMessages.setTextColor(hint);
                    mButtonFilterNew.setTextColor(selected);
                    mButtonFilterPopular.setTextColor(hint);
                    mFilterTab = "new";
                }else if(level == R.id.filter_pop){
                    mButtonFilterFav.setTextColor(hint);
                    mButtonFilterMyMessages.setTextColor(hint);
                    mButtonFilterNew.setTextColor(hint);
                    mButtonFilterPopular.setTextColor(selected);
                    mFilterTab = "popular";
                }

            }
        };

        mButtonFilterFav.setOnClickListener(onClickListener);
        mButtonFilterMyMessages.setOnClickListener(onClickListener);
        mButtonFilterNew.setOnClickListener(onClickListener);
        mButtonFilterPopular.setOnClickListener(onClickListener);
    }

    /**
     * Rebuilds the tag suggestions from the "shared_pref_tags_forum" JSON array, reading "libelle"
     * and "id" from each object.
     */
    private void initListTag(){
        /*get map*/
        String jsonList;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        jsonList = settings.getString("shared_pref_tags_forum", "");
        // With no cached value the lists are left as they are, so on first launch the suggestions
        // stay empty until update stores a result.
        if(!jsonList.isEmpty()) {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(jsonList);
            JsonArray array = jsonElement.getAsJsonArray();
            // Only the label list is cleared; map entries from an earlier load stay and are
            // overwritten by label.
            mTagList.clear();
            for (JsonElement j : array ){
                mMapTagsIdName.put(j.getAsJsonObject().get("libelle").getAsString(),j.getAsJsonObject().get("id").getAsInt());
                mTagList.add(j.getAsJsonObject().get("libelle").getAsString());
            }

        }

    }

    /**
     * Fills the category list and the top level of the cascade; matières and modules are filled
     * later by the spinner listeners.
     */
    public void initSpinners(){

        initSpinnerCategory();
        initSpinnerParcours();
    }

    /**
     * Each adapter wraps the backing list rather than a copy, which is why later clear/add calls
     * followed by notifyDataSetChanged update the spinner.
     */
    public void setSpinner(){


        /*Category*/
        mSpinnerAdapterCategory = new ArrayAdapter<>(this, R.layout.spinner_item, mCategoryList);
        mSpinnerAdapterCategory.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerAdapterCategory.setNotifyOnChange(true);
        mSpinnerCategory.setAdapter(mSpinnerAdapterCategory);

        /*Parcours*/
        mSpinnerAdapterParcours = new ArrayAdapter<>(this, R.layout.spinner_item, mParcoursList);
        mSpinnerAdapterParcours.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerAdapterParcours.setNotifyOnChange(true);
        mSpinnerParcours.setAdapter(mSpinnerAdapterParcours);

        /*Matiere*/
        mSpinnerAdapterMatiere = new ArrayAdapter<>(this, R.layout.spinner_item, mMatiereList);
        mSpinnerAdapterMatiere.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerAdapterMatiere.setNotifyOnChange(true);
        mSpinnerMatiere.setAdapter(mSpinnerAdapterMatiere);

        /*Module*/
        mSpinnerAdapterModule = new ArrayAdapter<>(this, R.layout.spinner_item, mModuleList);
        mSpinnerAdapterModule.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerAdapterModule.setNotifyOnChange(true);
        mSpinnerModule.setAdapter(mSpinnerAdapterModule);
    }

    /**
     * A null id leaves the current matières in place but still notifies the adapter.
     */
    private void initSpinnerMatiere(String parcoursId){
        if (parcoursId != null) {
            mMatiereList.clear();
            mMatiereIdList.clear();
            mMapMatiereCodeName.clear();
            // A "" placeholder at index 0 of both lists keeps a spinner position equal to its
            // index in mMatiereIdList, and gives the user a no-matière choice.
            mMatiereList.add("");
            mMatiereIdList.add("");
            Cursor c = Matiere.Matieres.getCursorFromParent(getApplicationContext(), parcoursId);
            if(c.moveToFirst()){
                do{
                    // Keyed by title, so two matières with the same title keep only the code of
                    // the last row read.
                    mMapMatiereCodeName.put(c.getString(c.getColumnIndex("matiere_title")),
                            c.getString(c.getColumnIndex("matiere_code")));
                    mMatiereList.add(c.getString(c.getColumnIndex("matiere_title")));
                    mMatiereIdList.add(c.getString(c.getColumnIndex("_id")));

                }while(c.moveToNext());
            }
        }

        // Relies on setSpinner having created mSpinnerAdapterMatiere; called before that it would
        // throw NullPointerException.
        mSpinnerAdapterMatiere.notifyDataSetChanged();
    }

    /**
     * Same rebuild as initSpinnerMatiere one level down: modules of the given matière, placeholder
     * first, title to code in the map, database ids in the parallel list.
     */
    private void initSpinnerModule(String matiereId){

        mModuleList.clear();
        mModuleIdList.clear();
        mMapModuleCodeName.clear();
        mModuleList.add("");
        mModuleIdList.add("");
        Cursor  c = com.draledex.lib.data.provider.Module.Modules.getCursorFromParent(getApplicationContext(), matiereId );
        if(c.moveToFirst()){
            do{
                mMapModuleCodeName.put(c.getString(c.getColumnIndex("module_title")),
                       c.getString(c.getColumnIndex("module_code")));
                mModuleList.add(c.getString(c.getColumnIndex("module_title")));
                mModuleIdList.add(c.getString(c.getColumnIndex("_id")));
            }while(c.moveToNext());
        }

        mSpinnerAdapterModule.notifyDataSetChanged();
    }

    /**
     * The file packageName + "_preferences" is the one Android uses for default shared
     * preferences, so this reads the same store that update writes to.
     */
    private void initSpinnerCategory(){

        String jsonList;
        SharedPreferences settings = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName() + "_preferences", Activity.MODE_PRIVATE);
        String categoryPrefName = "shared_pref_category_forum";
        jsonList = settings.getString(categoryPrefName, "");
        if(!jsonList.isEmpty()) {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(jsonList);
            JsonArray array = jsonElement.getAsJsonArray();
            mCategoryList.clear();
            // "Aucune" is placed at position 0 with id 0 so the first spinner entry means no
            // category filter.
            mCategoryList.add("Aucune");
            mMapCategoryIdName.put("Aucune", 0);
            for (JsonElement j : array ){
                mMapCategoryIdName.put(j.getAsJsonObject().get("libelle").getAsString(),j.getAsJsonObject().get("id").getAsInt());
                mCategoryList.add( j.getAsJsonObject().get("libelle").getAsString());
            }

        }
    }

    private void hideSpinnerParcours() {
    }

    /**
     * Lists every parcours row, then loads each full Parcours by its _id to get its title, code
     * and database id.
     */
    private void initSpinnerParcours(){
        mParcoursList.clear();
        mParcoursIdList.clear();
        mMapParcoursCodeName.clear();
        // Placeholders are added before the query so that index 0 in both lists is the empty
        // choice and later indices line up with cursor rows.
        mParcoursIdList.add("");
        mParcoursList.add("");
        Cursor cursor = getContentResolver().query(Parcours.ParcoursM.CONTENT_URI, null, null, null, null, null);
            if (cursor != null) {
                if(1 >= cursor.getCount()){
                    hideSpinnerParcours();
                }
                if (cursor.moveToFirst()) {
                    do{
                        Parcours parcours = Parcours.ParcoursM.getParcoursFromDBId(getApplicationContext(),cursor.getString(cursor.getColumnIndex("_id")));
                        mMapParcoursCodeName.put(parcours.mTitle, parcours.mCode);
                        mParcoursList.add(parcours.mTitle);
                        mParcoursIdList.add(parcours.mDbId);
                    }while(cursor.moveToNext());
                }

            cursor.close();
        }
    }

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }

    @Override
    public void onBackPressed() {
        // While the tag input is open, back closes it and returns to the selected-tags text
        // instead of leaving the screen.
        if( mAutoCompleteTextViewFilterByTag.getVisibility() == View.VISIBLE){
            mAutoCompleteTextViewFilterByTag.dismissDropDown();
            mAutoCompleteTextViewFilterByTag.setText("");
            mAutoCompleteTextViewFilterByTag.setVisibility(View.GONE);
            mTagsSelectected.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Results can arrive after the activity is closing; touching adapters and views then is
        // skipped.
        if(isFinishing() || isDestroyed()){
            return;
        }

        // arg is expected to be an Integer request code; any other type would throw
        // ClassCastException here.
        Integer value = (Integer) arg;
        if(131 == value){
            /*keep tags*/
            ObservableTaskForum task = (ObservableTaskForum) o;
            String result = task.getResult();
            // Results beginning with {"ERROR": are ignored, so the previous cache and list stay in
            // place.
            if(!result.startsWith("{\"ERROR\":")){
                SharedPreferences  preferences =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // The raw result is cached, then read back by initListTag through
                // updateAutocompleteTv.
                preferences.edit().putString("shared_pref_tags_forum", task.getResult()).apply();
                updateAutocompleteTv();
            }
        } else  if(132 == value){
            ObservableTaskForum task = (ObservableTaskForum) o;
            String result = task.getResult();
            if(!result.startsWith("{\"ERROR\":")){

                // No result is written here; updateSpinner re-reads whatever category JSON is
                // already cached.
                updateSpinner();

            }
        }
    }

    private void updateAutocompleteTv(){
        initListTag();
        mCompletionTagAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds mCategoryList in place, so the existing adapter only needs a notify.
     */
    private  void updateSpinner(){
        initSpinnerCategory();
        mSpinnerAdapterCategory.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.filter_forum, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Home closes the screen with no result; the filter action builds and returns one. Both paths
     * return false for other items, letting the superclass see them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (android.R.id.home == itemId) {
            this.finish();
            return true;
        } else if(itemId == R.id.action_filter) {
            filterNow();
        }
        return false;
    }

    /**
     * Turns the widgets into Intent extras, sets RESULT_OK and finishes.
     */
    private void filterNow() {
        Intent intent = new Intent();
        ArrayList<String> tagIdsName = new ArrayList<>();

        StringBuilder listTagSelected = getListTagSelected();

        // The map is keyed by title, so the selected view's text is looked up; the "" placeholder
        // has no entry and yields null.
        String  parcoursCode = mMapParcoursCodeName.get(((TextView)mSpinnerParcours.getSelectedView()).getText().toString());

        Cursor cursor = getContentResolver().query(Parcours.ParcoursM.CONTENT_URI, null, null, null, null, null);
        if (cursor != null) {
            if(1 >= cursor.getCount()){
                hideSpinnerParcours();
            } else if(1 == cursor.getCount()){
                cursor.moveToFirst();
                 parcoursCode = cursor.getString(cursor.getColumnIndex("parcours_code"));
            }

            cursor.close();
        }

        String  matiereCode = mMapMatiereCodeName.get(((TextView)mSpinnerMatiere.getSelectedView()).getText().toString());
        String moduleCode = mMapModuleCodeName.get(((TextView)mSpinnerModule.getSelectedView()).getText().toString());
        // Unmatched or placeholder selections become "" so every location extra is a non-null
        // string.
        if(parcoursCode == null){
            parcoursCode = "";
        }
        if(matiereCode == null){
            matiereCode = "";
        }
        if(moduleCode == null){
            moduleCode = "";
        }

        // "Aucune" yields 0; if categories were never loaded the lookup is null and String.valueOf
        // turns it into the text "null".
        Integer idCategory =  mMapCategoryIdName.get(((TextView)mSpinnerCategory.getSelectedView()).getText().toString());
        String certified = null;
        String accepted = null;
        // Each radio group maps to "true", "false" or null; null covers both the "all" button and
        // no button checked (-1).
        int id_ok = mRadioGroup_validated.getCheckedRadioButtonId();
        if (id_ok == R.id.forum_filter_by_accepted_yes){
            accepted = "true";
        } else if(id_ok == R.id.forum_filter_by_accepted_no) {
            accepted = "false";
        } else if(id_ok == R.id.forum_filter_by_accepted_all) {
            accepted = null;
        }

        int id_certified = mRadioGroupCertified.getCheckedRadioButtonId();
        if (id_certified == R.id.forum_filter_by_certified_yes){
            certified = "true";
        } else if(id_certified == R.id.forum_filter_by_certified_no) {
            certified = "false";
        } else if(id_certified == R.id.forum_filter_by_certified_all) {
            certified = null;
        }

        intent.putExtra(CATEGORY, String.valueOf(idCategory));
        intent.putStringArrayListExtra(LIST_TAG, tagIdsName);
        intent.putExtra(LIST_TAG, listTagSelected.toString());
        intent.putExtra(ACCEPTED, accepted);
        intent.putExtra(CERTIFIED, certified);
        // May be null when no tab button was clicked.
        intent.putExtra(FILTER_TAB, mFilterTab);
        intent.putExtra(FILTER_PARCOURS, parcoursCode);
        intent.putExtra(FILTER_MATIERE, matiereCode);
        intent.putExtra(FILTER_MODULE, moduleCode);
        // Free-text keyword from the search field, passed as typed.
        intent.putExtra(FILTER_KEY_WORD, mSearchView.getQuery().toString());
        // When hosted inside a parent activity, the result has to be set on the parent to reach
        // the caller.
        if(getParent() == null) {
            this.setResult(RESULT_OK, intent);
        } else {
            getParent().setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Builds a bracketed comma list of tag ids from the selected labels, e.g. "math algo " with
     * math→3 and algo→7 gives "[3,7]".
     */
    private StringBuilder getListTagSelected() {
        String tagsSelected = mTagsSelectected.getText().toString();
        String[] tagsSelectedSplitBy = tagsSelected.split(" ");
        StringBuilder listTagSelected = new StringBuilder("[");
        for(String tagName : tagsSelectedSplitBy){
            if(!tagName.isEmpty()) {
                // A label missing from mMapTagsIdName appends the text "null" in place of an id.
                listTagSelected.append(mMapTagsIdName.get(tagName));
                listTagSelected.append(',');
            }
        }
        // Drops the trailing comma only when at least one id was added; with none the builder is
        // just "[" and the result is "[]".
        if(1 < listTagSelected.length()){
            listTagSelected= new StringBuilder(listTagSelected.substring(0, listTagSelected.length() - 1));
        }


        listTagSelected.append(']');
        return listTagSelected;
    }
}
