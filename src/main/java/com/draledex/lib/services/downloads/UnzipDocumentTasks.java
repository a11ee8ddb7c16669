/*
 * Unpacks a downloaded archive on a background thread into the parent folder of the document's
 * mFilePath, then reports success to the listener's unzipProcessCompleted on the UI thread. An
 * existing folder is rebuilt through a sibling "_TEMP" folder, so old content is removed only
 * after unpacking succeeds; a missing folder is created and filled directly.
 */
package com.draledex.lib.services.downloads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.utils.DonwloadableDocumentUtils;
import com.draledex.module_presentation_base.helpers.AndroidFile;

import java.io.File;

class UnzipDocumentTasks extends AsyncTask<Void, Integer, Boolean> {

  private final Context mContext;
  private final DocumentDownloadTask.DocumentDownloadListener mDocumentDownloadListener;
  private final DownloadableDocument mDocument;

  public UnzipDocumentTasks(Context context, DownloadableDocument document, DocumentDownloadTask.DocumentDownloadListener listener) {

    mContext = context;
    mDocument = document;
    mDocumentDownloadListener = listener;
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    DonwloadableDocumentUtils utils = new DonwloadableDocumentUtils(mContext, mDocument);
    Environment.getExternalStorageState();

    // Nothing is unpacked, and false is returned, when laucnchDialogMediaNotMounted returns true,
    // when space is short, or when unzip throws.
    if (!AndroidFile.laucnchDialogMediaNotMounted(mContext)) {
      File documentFolder = (new File(mDocument.mFilePath)).getParentFile();
      if (documentFolder.exists() && documentFolder.isDirectory()) {
        if (utils.isEnoughtAvailableSpace(documentFolder)) {
          try {
            // Example: folder /x/doc unpacks into /x/doc_TEMP, then /x/doc is removed and the temp
            // folder is renamed to /x/doc.
            File tmp_location = new File(documentFolder.getPath() + "_TEMP");
            DonwloadableDocumentUtils.unzip(new File(mDocument.mTmpDownloadFilePath), tmp_location);
            AndroidFile.removeDir(documentFolder);
            AndroidFile.rename(tmp_location, documentFolder.getPath());
            return true;
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else {
        documentFolder.mkdirs();
        if (utils.isEnoughtAvailableSpace(documentFolder)) {
          try {
            DonwloadableDocumentUtils.unzip(new File(mDocument.mTmpDownloadFilePath), documentFolder);
            return true;
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }

    return false;
  }

  @Override
  protected void onPostExecute(Boolean result) {
    mDocumentDownloadListener.unzipProcessCompleted(mDocument, result);
  }
}
