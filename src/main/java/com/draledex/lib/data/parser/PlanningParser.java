/*
 * Turns a planning JSON payload into nested parcours, matiere, module, theme, resource and
 * downloadable-document rows, stores them through content providers, and then reconciles what was
 * already stored. parseParcours walks the nested JSON arrays and calls one builder per level. Each
 * builder derives the child's db id from its parent's db id, and parseParcours collects every
 * object into a flat per-level list that is bulk-inserted top-down. When at least one parcours
 * arrives, download state is carried over from existing documents to rows that share their server
 * id but have new db ids, and cleanDataBase then deletes every stored row whose id was not
 * produced by this parse. An empty parcours array instead issues a delete on the parcours table
 * and marks the user as having no parcours. Default shared preferences hold the raw services JSON
 * and the one-shot isParcoursIdFixed flag.
 */
package com.draledex.lib.data.parser;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draledex.lib.MyApplication;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Matiere.Matieres;
import com.draledex.lib.data.provider.Module;
import com.draledex.lib.data.provider.Module.Modules;
import com.draledex.lib.data.provider.Parcours;
import com.draledex.lib.data.provider.Parcours.ParcoursM;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.Resource.Resources;
import com.draledex.lib.data.provider.Theme;
import com.draledex.lib.data.provider.Theme.Themes;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument.DownloadableDocuments;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolver;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolverImpl;
import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument;
import com.draledex.lib.data.provider.downloadableDocument.factories.DownloadableDocumentFactory;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.lib.utils.UtilDate;
import com.draledex.module_features_base.utils.MyLogs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PlanningParser {
    /**
     * Appended with no separator to an optional matiere's db id: parcours db id "12P1" with
     * matiere 7 gives "12P1_742". Because modules, themes, resources and documents build their ids
     * from the matiere id, the suffix appears in all of them.
     */
    public static String OPTIONNAL_SUFFIX_MATIERE_IDENTIFIER = "42";

    /**
     * Requires pPlanning to be a JSON object with a "services" object and a "parcours" array.
     * Every nested level must carry its child array ("matieres", "modules", "themes",
     * "ressources", "ressourceObjects"), because each one is cast and sized without a null check.
     * All parsing, inserts and deletes run synchronously on the calling thread.
     */
    public static void parseParcours(Context pContext, String pPlanning) {
        MyLogs.e("Start parsing planning");
        ArrayList<Parcours> parcoursList = new ArrayList<Parcours>();
        ArrayList<Matiere> matiereList = new ArrayList<>();
        ArrayList<Module> moduleList = new ArrayList<>();
        ArrayList<Theme> themeList = new ArrayList<>();
        ArrayList<Resource> resourceList = new ArrayList<>();
        ArrayList<DownloadableDocument> documentsList = new ArrayList<>();
        // Gson decodes into Map<String, Object>, so JSON numbers arrive as Double, arrays as
        // ArrayList and objects as maps. That is why the builders cast numbers to Double and call
        // intValue, and why the nested arrays are cast to ArrayList.
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();

        // One factory instance is shared by every document built during this parse.
        DownloadableDocumentFactory documentFactory = new DownloadableDocumentFactory();
        Gson gson = new Gson();
        JsonElement jelement = new JsonParser().parse(pPlanning);
        JsonObject jobject = jelement.getAsJsonObject();
        // A missing "services" key makes get return null, and the chained getAsJsonObject then
        // throws before anything is stored.
        JsonObject jParcoursServices = jobject.get("services").getAsJsonObject();

        // Saves services url
        PreferenceManager
                .getDefaultSharedPreferences(pContext)
                .edit().putString("mediatheque_service",
                jParcoursServices.toString()).apply();

        JsonArray jParcours = jobject.get("parcours").getAsJsonArray();
        int parcoursLength = jParcours.size();


        // The loop index i becomes mParcoursOrder on the parcours and on each of its matieres, so
        // array position sets that order.
        for (int i = 0; i < parcoursLength; i++) {
            Map<String, Object> jsonMapParcours = gson.fromJson(jParcours.get(i).getAsJsonObject(), type);

            Parcours parcours = getParcours(jsonMapParcours, pContext, i);

            ArrayList<Map<String, Object>> matieres = (ArrayList<Map<String, Object>>) jsonMapParcours.get("matieres");
            // Counts every matiere in the array, optional ones included.
            parcours.mNumberOfMatiere = matieres.size();
            int matieresSize = matieres.size();
            for (int j = 0; j < matieresSize; j++) {
                Map<String, Object> jsonMapMatiere = matieres.get(j);
                Matiere matiere = getMatiere(parcours.mDbId, jsonMapMatiere, i);


                ArrayList<Map<String, Object>> modules = (ArrayList<Map<String, Object>>) jsonMapMatiere.get("modules");

                matiere.mNumberOfModules = modules.size();
                // Accumulates across matieres: two matieres with 3 and 4 modules add 7 to the
                // parcours' module count.
                parcours.mNumberOfModules = parcours.mNumberOfModules + matiere.mNumberOfModules;
                int moduleSize = modules.size();
                for (int k = 0; k < moduleSize; k++) {
                    Map<String, Object> jsonMapModule = modules.get(k);
                    Module module = getModule(matiere, jsonMapModule, pContext);
                    // Running total of resources across all themes of this module, stored as
                    // mResourceCount after the theme loop.
                    int resNb = 0;

                    ArrayList<Map<String, Object>> themes = (ArrayList<Map<String, Object>>) jsonMapModule.get("themes");
                    int themesSize = themes.size();

                    for (int l = 0; l < themesSize; l++) {
                        Map<String, Object> jsonMapTheme = themes.get(l);
                        Theme theme = getTheme(module, jsonMapTheme, pContext);

                        ArrayList<Map<String, Object>> ressources = (ArrayList<Map<String, Object>>) jsonMapTheme.get("ressources");
                        int ressourceSize = ressources.size();

                        // A module whose themes hold 2, 0 and 5 resources ends with resNb = 7.
                        resNb = resNb + ressourceSize;

                        for (int m = 0; m < ressourceSize; m++) {
                            Map<String, Object> jsonMapRessource = ressources.get(m);
                            Resource resource = getResource(theme, jsonMapRessource, pContext);

                            // Documents (opale, pdf, ...)
                            ArrayList<Map<String, Object>> ressourceObjects = (ArrayList<Map<String, Object>>) jsonMapRessource.get("ressourceObjects");
                            int ressourceObjectsSize = ressourceObjects.size();
                            for (int n = 0; n < ressourceObjectsSize; n++) {
                                Map<String, Object> jsonMapRessourceObject = ressourceObjects.get(n);
                                // Each resource object becomes one document. It needs the module,
                                // theme and resource just built, because its ids and theme name
                                // are copied from them.
                                DownloadableDocument document = getDownloadableDocument(
                                        pContext,
                                        module,
                                        theme,
                                        resource,
                                        jsonMapRessourceObject,
                                        documentFactory);
                                documentsList.add(document);
                            }
                            resourceList.add(resource);
                        }

                        // Themes without resources never lower the module's earliest date. With
                        // themes dated 500 (two resources) and 300 (none), only 500 is compared
                        // with the module's current mLowestThemeAvailabilityDate.
                        if(ressourceSize != 0){

                            if(theme.mAvailabilityDate < module.mLowestThemeAvailabilityDate){
                                module.mLowestThemeAvailabilityDate = theme.mAvailabilityDate;
                            }

                        }

                        // The theme's doc count is its resource count, not the number of resource
                        // objects beneath those resources.
                        theme.mNumberOfDocs = ressourceSize;
                        themeList.add(theme);
                    }

                    module.mNumberOfThemes = themesSize;
                    module.mResourceCount = resNb;
                    moduleList.add(module);
                }

                matiereList.add(matiere);
            }

            parcoursList.add(parcours);
        }

        Log.e("Studi", "Finished parsing planning");

        // Inserts run level by level in hierarchy order, parents before children. The document
        // insert takes a ContentResolver, while the others take the Context.
        Parcours.ParcoursM.bulkInsert(pContext, parcoursList);
        Matiere.Matieres.bulkInsert(pContext, matiereList);
        Module.Modules.bulkInsert(pContext, moduleList);
        Theme.Themes.bulkInsert(pContext, themeList);
        Resource.Resources.bulkInsert(pContext, resourceList);
        DownloadableDocument.DownloadableDocuments.bulkInsert(pContext.getContentResolver(), documentsList);

        Log.e("Studi", "Finished inserting planning data in DB");
        // A non-empty parse keeps existing rows until the migration and cleanup below have run. An
        // empty parse takes the else branch.
        if (parcoursList.size() > 0) {
            // The migration runs only while this flag is false. The flag is set to true after one
            // full pass, so later parses skip the block.
            final boolean isParcoursIdFixed = PreferenceManager.
                    getDefaultSharedPreferences(pContext).getBoolean("isParcoursIdFixed", false);

            // Fix parcours ids
            long start = System.currentTimeMillis();
            if (!isParcoursIdFixed) {

                // The document rows read here include both the freshly inserted rows and the older
                // ones, because cleanDataBase has not run yet. This is why the migration must come
                // before the cleanup, or the old rows holding download state would already be
                // gone.
                DownloadableDocumentResolver downloadable = new DownloadableDocumentResolverImpl(new DownloadableDocumentBuilder());
                // Get all downloaded or started documents
                List<DownloadableDocument> downloadedDocumentsWithTMpIds = downloadable.getAllDownloadedOrStartedDocuments(pContext.getContentResolver());

                // Get new docs with new Ids from new parcours
                HashMap<String, String> allDocuments = DownloadableDocuments.getAllDocumentsId(pContext.getContentResolver());

                // For all downloaded document, find the corresponding new document with new ID
                // so we can update all downloadable Data
                for (final DownloadableDocument downloadedDoc : downloadedDocumentsWithTMpIds) {


                    // Nested scan over downloaded documents times all documents. A downloaded
                    // document can match several rows, such as the same object under two
                    // promotions, and each match receives its state.
                    for (String dbId : allDocuments.keySet()) {

                        // The match needs the same server id but a different db id, so a document
                        // never copies state onto its own row.
                        if (allDocuments.get(dbId).equals(downloadedDoc.mId)
                                && !downloadedDoc.mDbId.equals(dbId)) {

                            // Get NEW DOCUMENT WITH NEW DBIDS
                            DownloadableDocument docWithNewIds = downloadable.
                                    getDocumentWithDbId(pContext.getContentResolver(), dbId);

                            // Carries over size, last score, download status, progress, URLs and
                            // file paths, so an already-downloaded file stays linked to the row
                            // that survives cleanup.
                            docWithNewIds.mSizeInMo = downloadedDoc.mSizeInMo;
                            docWithNewIds.mLastScore = downloadedDoc.mLastScore;
                            docWithNewIds.mDownloadStatus = downloadedDoc.mDownloadStatus;
                            docWithNewIds.mDownloaded = downloadedDoc.mDownloaded;
                            docWithNewIds.mDownloadProgress = downloadedDoc.mDownloadProgress;
                            docWithNewIds.mDownloadUrl = downloadedDoc.mDownloadUrl;
                            docWithNewIds.mFilePath = downloadedDoc.mFilePath;
                            docWithNewIds.mTmpDownloadFilePath = downloadedDoc.mTmpDownloadFilePath;

                            // JW Player fields are copied only when both the old and new objects
                            // are that subclass; otherwise only the common fields above are
                            // transferred before the global update.
                            if (docWithNewIds instanceof JwPlayerDownloadableDocument &&
                                    downloadedDoc instanceof JwPlayerDownloadableDocument) {

                                JwPlayerDownloadableDocument newDoc = (JwPlayerDownloadableDocument) docWithNewIds;
                                JwPlayerDownloadableDocument oldDoc = (JwPlayerDownloadableDocument) downloadedDoc;

                                newDoc.mJwPlayerVideoHeight = oldDoc.mJwPlayerVideoHeight;
                                newDoc.mJwPlayerResourceId = oldDoc.mJwPlayerResourceId;
                                newDoc.mJwPlayerMediaType = oldDoc.mJwPlayerMediaType;
                                newDoc.mJwPlayerPosterUrl = oldDoc.mJwPlayerPosterUrl;

                            }

                            // UPDATE FILEPATH + jwplayer + download status
                            DownloadableDocuments.globalUpdate(pContext.getContentResolver(), docWithNewIds);

                        }
                    }
                }
                // We change this key only if the fixId algorithm worked
                PreferenceManager.getDefaultSharedPreferences(pContext).edit().putBoolean("isParcoursIdFixed", true).apply();

            }

            // The elapsed time is measured from before the flag check, so it is near zero when the
            // migration is skipped.
            MyLogs.e("UPDATE DOCS DONE IN " + (System.currentTimeMillis() - start) + "ms");

            // Runs only after the migration, so rows that just lost their download state to a new
            // db id are the ones removed as stale.
            cleanDataBase(pContext, parcoursList, matiereList, moduleList, themeList, resourceList, documentsList);

            // Only updates the in-memory flag on the UserLMS instance; this branch does not call
            // saveUserData.
            UserLMS.getInstance(pContext).mHasParcours = true;
        } else {
            // With no parcours, the delete carries no selection and targets only the parcours URI;
            // the other tables are not cleared here.
            pContext.getContentResolver().
                    delete(ParcoursM.CONTENT_URI, null, null);

            UserLMS.getInstance(pContext).mHasParcours = false;
            // The false flag is persisted at once, unlike the non-empty branch.
            UserLMS.getInstance(pContext).saveUserData(pContext);
        }

    }


    /**
     * Cette methode permet de nettoyer la db en fonction du parcorus envoyé
     * Utilise nottament varaible des course lors du dernier parsing
     */
    private static void cleanDataBase(Context pContext, ArrayList<Parcours> parcoursList,
                                      ArrayList<Matiere> matiereList, ArrayList<Module> moduleList,
                                      ArrayList<Theme> themeList, ArrayList<Resource> resourceList,
                                      ArrayList<DownloadableDocument> documentsList) {
        // Delete old Course Reference
        // ------------------------------------------------------------------------------------------------

        Log.e("Studi", "Start parsing Parcours");

        // Each table follows the same pattern: read every stored _id, and queue the ids that are
        // absent from the freshly parsed db ids. All deletions wait until every table has been
        // scanned.
        ArrayList<String> listerc = new ArrayList<>();

        // Only the _id column is projected. Its string value is compared against the composite
        // mDbId strings, so the provider's _id must hold those composite ids for rows to match.
        Cursor parcoursCursor = pContext.getContentResolver().
                query(ParcoursM.CONTENT_URI, new String[]{"_id"}, null, null, null, null);

        int columnIndex = parcoursCursor.getColumnIndex("_id");
        int count = parcoursCursor.getCount();

        // The empty-cursor guard is required because the do-while reads the current row before
        // calling moveToNext; on an empty cursor the first getString would fail.
        if (count > 0) {
            // The set is built only when stored rows exist, and lookups make each row check
            // constant-time instead of scanning the list.
            HashSet hashSet = new HashSet(parcoursList.size());

            for(int i  = 0,size = parcoursList.size();i<size;i++) {
                hashSet.add(parcoursList.get(i).mDbId);
            }

            parcoursCursor.moveToFirst();

            do {
                // If the table holds "12P1" and "13P1" but the parse produced only "12P1", then
                // "13P1" is queued for deletion.
                if (!hashSet.contains(parcoursCursor.getString(columnIndex)))
                    listerc.add(parcoursCursor.getString(columnIndex));

            } while (parcoursCursor.moveToNext());
        }

        parcoursCursor.close();

        // Delete old Course matiere
        // ------------------------------------------------------------------------------------------------

        Log.e("Studi", "Start parsing Matiere");

        ArrayList<String> matiere = new ArrayList<>();

        // Same scan for matieres. Optional matieres carry the suffixed id, so a matiere that
        // switches between optional and required gets a new id, and its old row is deleted.
        Cursor matiereCursor = pContext.getContentResolver().query(Matieres.CONTENT_URI, new String[]{"_id"}, null, null, null, null);
        columnIndex = matiereCursor.getColumnIndex("_id");
        count = matiereCursor.getCount();

        if (count > 0) {
            HashSet hashSet = new HashSet(matiereList.size());

            for(int i  = 0,size = matiereList.size();i<size;i++){
                hashSet.add(matiereList.get(i).mDbId);
            }

            matiereCursor.moveToFirst();

            do {

                if (!hashSet.contains(matiereCursor.getString(columnIndex)))
                    matiere.add(matiereCursor.getString(columnIndex));

            } while (matiereCursor.moveToNext());
        }

        matiereCursor.close();

        // Delete old Course module
        // ------------------------------------------------------------------------------------------------

        Log.e("Studi", "Start parsing Modules");

        ArrayList<String> modules = new ArrayList<>();

        // Same scan for modules, whose ids embed the matiere id.
        Cursor moduleCursor = pContext.getContentResolver().query(Modules.CONTENT_URI, new String[]{"_id"}, null, null, null, null);
        columnIndex = moduleCursor.getColumnIndex("_id");
        count = moduleCursor.getCount();

        if (count > 0) {
            HashSet hashSet = new HashSet(moduleList.size());

            for(int i  = 0,size = moduleList.size();i<size;i++){
                hashSet.add(moduleList.get(i).mDbId);
            }

            moduleCursor.moveToFirst();

            do {

                if (!hashSet.contains(moduleCursor.getString(columnIndex))) {
                    modules.add(moduleCursor.getString(columnIndex));
                }

            } while (moduleCursor.moveToNext());
        }

        moduleCursor.close();

        // Delete old Course Theme
        // ------------------------------------------------------------------------------------------------

        ArrayList<String> themes = new ArrayList<>();

        // Same scan for themes.
        Cursor themeCursor = pContext.getContentResolver().query(Themes.CONTENT_URI, new String[]{"_id"}, null, null, null, null);
        columnIndex = themeCursor.getColumnIndex("_id");
        count = themeCursor.getCount();

        if (count > 0) {
            HashSet hashSet = new HashSet(themeList.size());

            for(int i  = 0,size = themeList.size();i<size;i++){
                hashSet.add(themeList.get(i).mDbId);
            }

            themeCursor.moveToFirst();

            do {

                if (!hashSet.contains(themeCursor.getString(columnIndex)))
                    themes.add(themeCursor.getString(columnIndex));
            } while (themeCursor.moveToNext());
        }

        themeCursor.close();

        // Delete old Course Resources
        // ------------------------------------------------------------------------------------------------

        ArrayList<String> resources = new ArrayList<>();
        // Same scan for resources.
        Cursor resourceCursor = pContext.getContentResolver().query(Resources.CONTENT_URI, new String[]{"_id"}, null, null, null, null);
        columnIndex = resourceCursor.getColumnIndex("_id");
        count = resourceCursor.getCount();

        if (count > 0) {
            HashSet hashSet = new HashSet(resourceList.size());

            for(int i  = 0,size = resourceList.size();i<size;i++){
                hashSet.add(resourceList.get(i).mDbId);
            }

            resourceCursor.moveToFirst();

            do {

                if (!hashSet.contains(resourceCursor.getString(columnIndex)))
                    resources.add(resourceCursor.getString(columnIndex));

            } while (resourceCursor.moveToNext());
        }

        resourceCursor.close();


        // Delete old Course Documents
        // ------------------------------------------------------------------------------------------------

        Log.e("Studi", "Start parsing Documents");

        ArrayList<String> documents = new ArrayList<>();
        // Same scan for documents. Rows whose download state was copied during the migration fall
        // out here, because their old db id is no longer produced.
        Cursor documentCursor = pContext.getContentResolver().query(DownloadableDocuments.CONTENT_URI, new String[]{"_id"}, null, null, null, null);
        columnIndex = documentCursor.getColumnIndex("_id");
        count = documentCursor.getCount();

        if (count > 0) {
            HashSet hashSet = new HashSet(documentsList.size());

            for(int i  = 0,size = documentsList.size();i<size;i++){
                hashSet.add(documentsList.get(i).mDbId);
            }

            documentCursor.moveToFirst();

            do {
                if (!hashSet.contains(documentCursor.getString(columnIndex)))
                    documents.add(documentCursor.getString(columnIndex));

            } while (documentCursor.moveToNext());
        }
        documentCursor.close();


        // Delete the unintended object
        Log.e("Studi", "Start Deleting ");

        // Deletes run children first: documents, resources, themes, modules, matieres, then
        // parcours. Document and resource deletes take a ContentResolver; the other levels take
        // the Context.
        int listDocumentsSize = documents.size();
        for(int i  = 0,size = listDocumentsSize;i<size;i++){
            DownloadableDocuments.deleteDocumentFromDb(pContext.getContentResolver(), documents.get(i));
        }

        int listResourcesSize = resources.size();
        for(int i  = 0,size = listResourcesSize;i<size;i++){
            Resources.deleteResourceFromDb(pContext.getContentResolver(), resources.get(i));
        }


        int themesSize = themes.size();
        for(int i  = 0,size = themesSize;i<size;i++){
            Themes.deleteThemeFromDb(pContext, themes.get(i));
        }

        int modulesSize = modules.size();
        for(int i  = 0,size = modulesSize;i<size;i++){
            Modules.deleteModuleFromDb(pContext, modules.get(i));
        }

        int matieresSize = matiere.size();
        for(int i  = 0,size = matieresSize;i<size;i++){
            Matieres.deleteMatiereFromDb(pContext, matiere.get(i));
        }

        int listerSize = listerc.size();
        for(int i  = 0,size = listerSize;i<size;i++){
            ParcoursM.deleteParcoursFromDb(pContext, listerc.get(i));
        }


        Log.e("Studi", "clean db finish");

        // The logged counts are the numbers of queued ids. The delete helpers' return values are
        // not checked.
        Log.e("Studi", listDocumentsSize + " Documents deleted");
        Log.e("Studi", listResourcesSize + " Resources deleted");
        Log.e("Studi", themesSize + " Themes deleted");
        Log.e("Studi", modulesSize + " Module deleted");
        Log.e("Studi", matieresSize + " Matière deleted");
        Log.e("Studi", listerSize + " Parcours deleted");


    }


    /**
     * Each date goes through UtilDate to a timestamp string, then through parseLong, so a missing
     * or unparseable startDate, endDate or inscription date throws.
     */
    private static Parcours getParcours(Map<String, Object> jsonMapParcours, Context pContext, int parcoursOrder) {
        Parcours parcours = new Parcours();

        parcours.mBeginningDate = Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapParcours.get("startDate"), pContext));
        parcours.mEndingDate = Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapParcours.get("endDate"), pContext));
        // Gson returns numbers as Double, so parcoursId 12.0 becomes the string "12".
        parcours.mId = "" + ((Double) jsonMapParcours.get("parcoursId")).intValue();
        parcours.mTitle = (String) jsonMapParcours.get("name");
        parcours.mCode = (String) jsonMapParcours.get("code");
        parcours.mPromo = (String) jsonMapParcours.get("promotionName");
        // The double-to-long cast truncates, so a progress of 45.7 becomes 45.
        parcours.mProgress = (long) ((double) jsonMapParcours.get("progress"));
        parcours.mPromoId = "" + ((Double) jsonMapParcours.get("promotionId")).intValue();
        parcours.mNbFavorites = ((Double)jsonMapParcours.get("favoritesCount")).intValue();
        // A missing shouldDisplayProgression key means false; a present key is unboxed as Boolean.
        parcours.shouldDisplayProgression = jsonMapParcours.get("shouldDisplayProgression") != null && (Boolean) jsonMapParcours.get("shouldDisplayProgression");
        parcours.inscriptionBeginningDate = Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapParcours.get("inscriptionStartDate"), pContext));
        parcours.inscriptionEndingDate = Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapParcours.get("inscriptionEndDate"), pContext));

        Object isAvailable = jsonMapParcours.get("isAvailable");

        // A missing isAvailable key means the parcours is available. hasForum below uses the same
        // default of true.
        if (isAvailable == null) {
            parcours.isAvailable = true;
        } else {
            parcours.isAvailable = (Boolean) isAvailable;
        }

        Object hasForum = jsonMapParcours.get("hasForum");

        if (hasForum == null) {
            parcours.mForumEnabled = true;
        } else {
            parcours.mForumEnabled = (Boolean) hasForum;
        }

        // Concatenates the parcours id and the promotion name with no separator: id 12.0 with
        // promo "P1" gives "12P1". The same parcours in two promotions therefore yields two
        // distinct rows.
        parcours.mDbId = "" + ((Double) jsonMapParcours.get("parcoursId")).intValue() + parcours.mPromo;
        parcours.mParcoursOrder = parcoursOrder;

        return parcours;
    }


    /**
     * Builds the matiere db id as "<parcoursDbId>_<matiereId>", and this id becomes the parent key
     * for its modules. The inscription dates are converted with MyApplication.appContext, not a
     * passed-in context.
     */
    private static Matiere getMatiere(String parcoursDbId, Map<String, Object> jsonMapMatieres, int parcoursOrder) {
        Matiere matiere = new Matiere();

        matiere.mId = "" + ((Double) jsonMapMatieres.get("matiereId")).intValue();
        matiere.mDbId = parcoursDbId + "_" + matiere.mId;
        matiere.mTitle = (String) jsonMapMatieres.get("name");
        matiere.mCode = (String) jsonMapMatieres.get("code");
        matiere.mParcoursOrder = parcoursOrder;

        // Without a description key, mDescription keeps whatever value the Matiere constructor
        // gave it.
        if (jsonMapMatieres.get("description") != null) {
            matiere.mDescription = (String) jsonMapMatieres.get("description");
        }

        matiere.mOrder = ((Double) jsonMapMatieres.get("order")).intValue();
        // The duration goes through its string form: 1.5 becomes "1.5", then 1.5f.
        matiere.mDuration = Float.valueOf("" + ((Double) jsonMapMatieres.get("duration")).doubleValue());
        matiere.mProgress = ((Double) jsonMapMatieres.get("progress")).intValue();
        matiere.mNbFavorites = ((Double) jsonMapMatieres.get("favoritesCount")).intValue();
        matiere.mUrlImg = (String) jsonMapMatieres.get("imageUrl");

        // The same null-to-false rule as the parcours applies.
        matiere.shouldDisplayProgression = ((Boolean) jsonMapMatieres.get("shouldDisplayProgression") != null &&
                (Boolean) jsonMapMatieres.get("shouldDisplayProgression"));

        matiere.inscriptionBeginningDate = Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapMatieres.get("inscriptionStartDate"), MyApplication.appContext));
        matiere.inscriptionEndingDate = Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapMatieres.get("inscriptionEndDate"), MyApplication.appContext));

        Object isAvailable = jsonMapMatieres.get("isAvailable");
        // A missing isAvailable key defaults to true, as it does for the parcours.
        if (isAvailable == null) {
            matiere.isAvailable = true;
        } else {
            matiere.isAvailable = (Boolean) isAvailable;
        }

        matiere.mParcoursId = parcoursDbId;
        matiere.mOpened = (Boolean) jsonMapMatieres.get("isPlanningOpen");

        // Only when isOptional is present is the id rebuilt, with the suffix when true or plain
        // when false. When the key is absent, the id from above stays and mIsOptional is not set
        // here.
        if (jsonMapMatieres.get("isOptional") != null) {

            if ((Boolean) jsonMapMatieres.get("isOptional")) {
                matiere.mDbId = parcoursDbId + "_" + matiere.mId + OPTIONNAL_SUFFIX_MATIERE_IDENTIFIER;
            } else {
                matiere.mDbId = parcoursDbId + "_" + matiere.mId;
            }

            matiere.mIsOptional = (Boolean) jsonMapMatieres.get("isOptional");
        }

        return matiere;
    }

    /**
     * Module db id is "<matiereDbId>_<moduleId>". For example, "12P1_7" with module 5 gives
     * "12P1_7_5".
     */
    private static Module getModule(Matiere pMatiere, Map<String, Object> jsonMapModule, Context context) {
        String urlImg = "";

        Module module = new Module();
        module.mId = "" + ((Double) jsonMapModule.get("moduleId")).intValue();
        module.mMatiereId = pMatiere.mDbId;
        module.mDbId = pMatiere.mDbId + "_" + module.mId;
        module.mTitle = (String) jsonMapModule.get("name");
        module.mCode = (String) jsonMapModule.get("code");
        module.mOrder = ((Double) jsonMapModule.get("order")).intValue();
        // The duration is stored as a string of the truncated integer: 90.0 becomes "90".
        module.mDuration = "" + ((Double) jsonMapModule.get("duration")).intValue();
        module.mProgress = ((Double) jsonMapModule.get("progress")).intValue();
        module.mNbFavorites = ((Double)jsonMapModule.get("favoritesCount")).intValue();


        if (jsonMapModule.get("description") != null) {
            module.mDescription = (String) jsonMapModule.get("description");
        }
        // Missing start or end dates become 0L instead of throwing, unlike the parcours and theme
        // dates.
        module.mBeginingDate = jsonMapModule.get("startDate") == null ? 0L : Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapModule.get("startDate"), context));
        module.mEndingDate = jsonMapModule.get("endDate") == null ? 0L : Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapModule.get("endDate"), context));
        module.mMatiereName = pMatiere.mTitle;
        // A missing imageUrl leaves the empty string, so mUrlImg is never null.
        if (jsonMapModule.get("imageUrl") != null)
            urlImg = (String) jsonMapModule.get("imageUrl");

        module.mUrlImg = urlImg;

        module.shouldDisplayProgression = (Boolean) jsonMapModule.get("shouldDisplayProgression") != null &&
                (Boolean) jsonMapModule.get("shouldDisplayProgression");

        return module;
    }

    /**
     * Theme db id appends the theme id to the module db id, and mModuleId links the theme back to
     * that module.
     */
    private static Theme getTheme(Module pModule, Map<String, Object> jsonMapTheme, Context context) {
        String imgUrl = "";

        Theme theme = new Theme();
        theme.mId = "" + ((Double) jsonMapTheme.get("themeId")).intValue();
        theme.mDbId = pModule.mDbId + "_" + theme.mId;
        theme.mModuleId = pModule.mDbId;
        theme.mTitle = (String) jsonMapTheme.get("name");
        theme.mCode = (String) jsonMapTheme.get("code");
        theme.mGoal = (String) jsonMapTheme.get("description");
        // A description that is absent or the literal text "null" is stored as "", so mGoal is
        // never null.
        if(theme.mGoal == null || theme.mGoal.equals("null")){
            theme.mGoal = "";
        }

        theme.mOrder = ((Double) jsonMapTheme.get("order")).intValue();
        theme.mProgress = ((Double) jsonMapTheme.get("progress")).intValue();
        theme.mNbFavorites = ((Double)jsonMapTheme.get("favoritesCount")).intValue();
        // availabilityDate is required. This value feeds the module's lowest-availability
        // comparison in parseParcours.
        theme.mAvailabilityDate =  Long.parseLong(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapTheme.get("availabilityDate"), context));
        if (jsonMapTheme.get("imageUrl") != null) {
            imgUrl = (String) jsonMapTheme.get("imageUrl");
        }
        theme.mUrlImage = imgUrl;

        return theme;
    }

    /**
     * Resource db id appends ressourceId to the theme db id. mCategoryCode comes from the JSON
     * "type" and is later copied into each child document's mCode.
     */
    private static Resource getResource(Theme pTheme, Map<String, Object> jsonMapResource, Context context) {
        Resource resource = new Resource();
        resource.mId = "" + ((Double) jsonMapResource.get("ressourceId")).intValue();
        resource.mDbId = pTheme.mDbId + "_" + resource.mId;
        resource.mCode = (String) jsonMapResource.get("code");
        resource.mTitle = (String) jsonMapResource.get("name");
        resource.mThemeId = pTheme.mDbId;
        resource.mCategoryCode = (String) jsonMapResource.get("type");
        if(jsonMapResource.get("description") != null) {
            resource.mDescription = (String) jsonMapResource.get("description");
        }
        // mLastOpenDate is set only when lastOpenDate is present. Otherwise it keeps the Resource
        // default.
        if(jsonMapResource.get("lastOpenDate") != null){
            resource.mLastOpenDate = Long.valueOf(UtilDate.getTimeStampStringFromIsoServer((String) jsonMapResource.get("lastOpenDate"), context));
        }
        // A missing order becomes 0. progress, ressourceVersionId, duree and difficulty have no
        // fallback and throw when missing.
        resource.mOrder = jsonMapResource.get("order") == null ? 0 : ((Double) jsonMapResource.get("order")).intValue();
        resource.mProgress = ((Double) jsonMapResource.get("progress")).intValue();

        resource.mVersionId = String.valueOf(((Double)jsonMapResource.get("ressourceVersionId")).intValue());
        resource.mDuration = ((Double)jsonMapResource.get("duree")).intValue();
        resource.mDifficulty = ((Double)jsonMapResource.get("difficulty")).intValue();
        resource.mPriority = (String) jsonMapResource.get("priority");
        // A null userRating is kept as null, meaning no rating. It is not turned into 0.
        if(jsonMapResource.get("userRating") == null){
            resource.mUserRating = null;
        }else{
            resource.mUserRating = ((Double)jsonMapResource.get("userRating")).intValue();
        }
        if(jsonMapResource.get("averageRating") == null){
            resource.mAverageRating = "";
        }else{
            // Uses the Double's string form, so an average of 4 arrives as 4.0 and is stored as
            // "4.0".
            resource.mAverageRating = jsonMapResource.get("averageRating").toString();
        }
        resource.mIsFavorited = (Boolean)jsonMapResource.get("favorited");
        // uniqueId is stringified as decoded: a numeric JSON value gives a Double string such as
        // "123.0", while a JSON string is kept as is.
        resource.mUniqueId = jsonMapResource.get("uniqueId").toString();

        return resource;
    }


    /**
     * Builds one document for a resource object. The document's db id is
     * "<resourceDbId>_<ressourceObjectId>", and mId holds only the object id, the value the
     * migration in parseParcours matches on.
     */
    private static DownloadableDocument getDownloadableDocument(Context pContext,
                                                                Module pModule,
                                                                Theme pTheme,
                                                                Resource pResource,
                                                                Map<String, Object> jsonMapRessourceObject,
                                                                DownloadableDocumentFactory documentFactory){

        // The factory picks the document class from the raw JSON type, before any renaming, so
        // "documentation" is resolved under its original name.
        DownloadableDocument document = documentFactory.get((String) jsonMapRessourceObject.get("type"));

        document.mDbId = pResource.mDbId + "_" + ((Double) jsonMapRessourceObject.get("ressourceObjectId")).intValue();
        document.mName = (String) jsonMapRessourceObject.get("name");
        document.mType = (String) jsonMapRessourceObject.get("type");
        document.mOrder = ((Double) jsonMapRessourceObject.get("order")).intValue();

        String url = "";

        document.mId = "" + ((Double) jsonMapRessourceObject.get("ressourceObjectId")).intValue();


        document.mRessourceDbId = pResource.mDbId;
        document.mThemeId = pResource.mThemeId;
        document.mModuleId = pModule.mDbId;
        document.mThemeName = pTheme.mTitle;
        // mCode takes the parent resource's category code, not anything from the resource object
        // itself.
        document.mCode = pResource.mCategoryCode;

        String objectUrl = (String) jsonMapRessourceObject.get("url");

        // A missing url becomes "", so the string handling below never sees null.
        if(objectUrl != null){
            url = objectUrl;
        }

        switch(document.mType){
            case "opale":
                // A url of "base/course" becomes "base/course/opale.zip"; a trailing slash is not
                // doubled.
                url = url + (url.endsWith("/") ? "opale.zip" :  "/opale.zip");
                break;
            case "documentation":
                // Only the stored type changes to "pdf"; the url is left as given.
                document.mType = "pdf";
                break;

            case "scholarvox":
                // The url holds "docId[,page]"
                String ids[] = url.split(",");

                if (ids.length >= 1) {
                    final String  documentID = ids[0];
                    final String lmsUrl = ConstConfig.Companion.getPrefixLMSURL();
                    // A url of "123,45" becomes the LMS prefix plus
                    // "scholarvox/getressourcelink?docid=123&page=45". Items after the second
                    // comma are ignored. Types without a case keep their url unchanged.
                    url = lmsUrl+"scholarvox/getressourcelink?docid="+documentID;

                    if( ids.length >= 2) {
                        url += "&page=" + ids[1];
                    }
                }
        }

        // The rewritten url is what gets downloaded, and the migration in parseParcours copies it
        // over to rows with new db ids.
        document.mDownloadUrl = url;

        // The file name is the text after the last '/'. An opale url yields "opale.zip", a
        // scholarvox url yields "getressourcelink?docid=123&page=45", and a url with no slash is
        // used whole because lastIndexOf returns -1.
        document.generateDownloadFilePaths(
                url.substring(url.lastIndexOf('/') + 1),
                pContext);

        return document;
    }

}
