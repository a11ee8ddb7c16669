/*
 * Runs a queue of document downloads as an Android service, one download at a time. A CursorLoader
 * over the download provider, set up in onStartCommand, lists rows whose dow_status is at least 2
 * in queue order. startNextAvailableDownload launches the first row with status 4 when the loader
 * delivers or connectivity returns, and only if no task is busy. The running DocumentDownloadTask
 * reports back through the listener methods. These write status and progress to the provider, move
 * finished files from the temporary folder into place (after unzipping for the "opale" type), and
 * keep a progress notification and an accumulating completed notification current. Bound clients
 * call the pause, cancel and resume methods by id.
 */
package com.draledex.lib.services.downloads;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.draledex.R;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolver;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolverImpl;
import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument;
import com.draledex.module_features_base.utils.MyLogs;
import com.draledex.module_presentation_base.extensions.ConnectivityHelper;
import com.draledex.module_presentation_base.helpers.AndroidFile;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class DocumentDownloadService extends Service implements Loader.OnLoadCompleteListener<Cursor>,
                                            DocumentDownloadTask.DocumentDownloadListener {

  private static final int DOWNLOAD_QUEUE_LOADER = 1999;
  private static final String NOTIFICATION_CHANNEL_ID = "Download";
  private static final String NOTIFICATION_CHANNEL_LABEL = "Téléchargements";
  private static final int NOTIFICATION_DOWNLOADING_ID = 1;
  private static final int NOTIFICATION_DOWNLOADED_ID = 2;
  public static final String STATE_DOWNLOADED = "donwloaded";
  public static final String EXTRA_KEY_SENDED_TO_MAINACTIVITY_DOWNLOAD = "notification_type_download";
  public static final String EXTRA_KEY_SENDED_TO_MAINACTIVITY_ID = "id_document";
  /**
   * The single running task; startNextAvailableDownload starts a new one only when this is null,
   * cancelled or FINISHED.
   */
  private DocumentDownloadTask mDocumentDownloadTask = null;
  /**
   * Count and comma-separated names of documents finished since the completed notification was
   * last dismissed; both are cleared by the reset action in onStartCommand.
   */
  private int mNotificationNumMessage = 0;
  private String mNotificationTextMessage = "";
  /**
   * Document handed to the current task; cleared on completion and used by release to pause it.
   */
  private DownloadableDocument mCurrentDownloadingDocument = null;
  private BroadcastReceiverCheckNetworkForDlDocuments mNetworkStatusReceiver;
  private NotificationCompat.Builder mNotificationBuilder;
  private NotificationManager mNotificationManager;
  private final DownloadableDocumentResolver mDownloadableDocumentResolver = new DownloadableDocumentResolverImpl(new DownloadableDocumentBuilder());

  private CursorLoader mCursorLoader;

  /**
   * Client callbacks; RemoteCallbackList drops entries whose hosting process dies.
   */
  private final RemoteCallbackList<DownloadServiceCallback> mCcallbacks = new RemoteCallbackList<>();
  /**
   * Local binder only: clients reach the service object itself through getService rather than an
   * IPC interface.
   */
  private final IBinder mBinder = new DocumentDownloadServiceBinder();
  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  public interface DownloadServiceCallback extends IInterface {
    void fromService();
  }

  public class DocumentDownloadServiceBinder extends Binder {
    public DocumentDownloadService getService() {
      return DocumentDownloadService.this;
    }
  }

  public void registerCallbacks(DownloadServiceCallback callback) throws RemoteException {
    mCcallbacks.register(callback);
  }

  public void unregisterCallbacks(DownloadServiceCallback callback) throws RemoteException {
    mCcallbacks.unregister(callback);
  }

  /**
   * Writes status 5 directly to the provider for every id except the one the current task is
   * downloading. That one is paused through its task instead, and only while its progress is below
   * 100, since a finished transfer has nothing to interrupt. Example: ids [a, b] with a
   * downloading at 40% gives b status 5 and a paused task.
   */
  public void pauseDownloadForDocumentsWithIds(ArrayList<String> ids) {

    int idsCount = ids.size();
    boolean isClickedDocumentCurrentDownloadingDocument = false;

    for(int i = 0; i < idsCount; ++i) {
      // A new list is made per id, so each provider update carries at most one id.
      ArrayList<String> idsToPass = new ArrayList<>();
      if(mDocumentDownloadTask != null && mDocumentDownloadTask.getDownloadableDocument().mDbId.equals(ids.get(i))) {
        isClickedDocumentCurrentDownloadingDocument = true;
      } else {
        idsToPass.add(ids.get(i));
      }
      if(idsToPass.size() > 0) {
        DownloadableDocument.DownloadableDocuments.updateDownloadStatusForDocumentWithIds(getContentResolver(), 5, idsToPass);
      }
    }

    if(isClickedDocumentCurrentDownloadingDocument && (mDocumentDownloadTask.getDownloadableDocument().mDownloadProgress < 100)) {
      mDocumentDownloadTask.pauseDownload();
    }
  }

  /**
   * Same split as pausing: documents outside the current task are reset at once by cancelDownload,
   * and the current one is cancelled through its task.
   */
  public void cancelDownloadForDocumentsWithIds(ArrayList<String> ids) {

    int idsCount = ids.size();
    boolean isClickedDocumentCurrentDownloadingDocument = false;
    for(int i = 0; i < idsCount; ++i) {
      if (mDocumentDownloadTask != null && mDocumentDownloadTask.getDownloadableDocument().mDbId.equals(String.valueOf(ids.get(i)))) {
        isClickedDocumentCurrentDownloadingDocument = true;
      } else {
        DownloadableDocument document = mDownloadableDocumentResolver.getDocumentWithDbId(getContentResolver(), ids.get(i));
        cancelDownload(document);
      }
    }

    if(isClickedDocumentCurrentDownloadingDocument) {
      mDocumentDownloadTask.cancelDownload();
    }
  }

  /**
   * Only marks documents as queued (status 4); the actual start happens later in
   * startNextAvailableDownload, which takes them in queue order.
   */
  public void resumeDownloadsForDocumentWithIds(ArrayList<String> ids) {
    for (int i = 0, idsCount = ids.size(); i < idsCount; i++) {
      DownloadableDocument documentToResumeDownload = mDownloadableDocumentResolver.getDocumentWithDbId(getContentResolver(), ids.get(i));
      startResumeDownload(documentToResumeDownload);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    MyLogs.d("DocumentDownloadService onStartCommand Called");

    // The reset action comes from the delete intent of the completed notification; it clears only
    // the accumulated count and names and leaves the loader untouched.
    if (intent != null && intent.getAction() != null && intent.getAction().equals("com.brineto.lib.ACTION_RESET_NOTIFICATION")) {
      mNotificationNumMessage = 0;
      mNotificationTextMessage = "";
    } else {
      // The notification manager is assigned only on this branch, so the notification methods rely
      // on a non-reset start command having run first.
      mNotificationManager = (NotificationManager) getApplicationContext()
          .getSystemService(Context.NOTIFICATION_SERVICE);

      // Notification channels exist only from Android O; IMPORTANCE_LOW shows progress without
      // sound.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_LABEL, NotificationManager.IMPORTANCE_LOW);
        mNotificationManager.createNotificationChannel(notificationChannel);
      }


      // Cursor position follows queue order because rows are sorted by dow_queue_id.
      mCursorLoader = new CursorLoader(
          getApplicationContext(),
          DownloadableDocument.DownloadableDocuments.CONTENT_URI_FOR_DOWNLOAD_SERVICE,
          null,
          "dow_status >= ?",
          new String[]{"2"},
          "dow_queue_id");
      mCursorLoader.registerListener(DOWNLOAD_QUEUE_LOADER, this);
      mCursorLoader.startLoading();
      initDownloadableDocsStatus();
    }

    // If the process is killed, the system restarts the service and redelivers the last intent.
    return START_REDELIVER_INTENT;
  }

  /**
   * Any row still at status 2 or 4 is passed to downloadProcessPaused, which writes status 5.
   * Downloads interrupted by an earlier stop therefore wait for an explicit resume instead of
   * restarting on their own. The loader is queried synchronously on the calling thread.
   */
  public void initDownloadableDocsStatus() {
    if(mCursorLoader == null) {
      return;
    }
    Cursor documentCursor = mCursorLoader.loadInBackground();
    if(documentCursor == null) {
      return;
    }
    int docCount = documentCursor.getCount();
    if(docCount > 0) {
      for(int i = 0; i < docCount; ++i) {
        documentCursor.moveToPosition(i);
        DownloadableDocument document = mDownloadableDocumentResolver.getDocumentWithDbId(getContentResolver(), documentCursor.getString(documentCursor.getColumnIndex("_id")));
        if(document.mDownloadStatus == 2 || document.mDownloadStatus == 4) {
          downloadProcessPaused(document);
        }
      }
    }
    documentCursor.close();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    MyLogs.d("DocumentDownloadService created");
    mNetworkStatusReceiver = new DocumentDownloadService.BroadcastReceiverCheckNetworkForDlDocuments();
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    // The permission argument means only broadcasters holding ACCESS_NETWORK_STATE can deliver to
    // this receiver.
    registerReceiver(mNetworkStatusReceiver, filter, Manifest.permission.ACCESS_NETWORK_STATE, null);
  }

  /**
   * Re-queries the queue synchronously and tries to start the next queued document; skipped when
   * the loader is not yet created or its background load was cancelled.
   */
  private void resumeDownloadAfterStatusNetworkChange() {
    if(mCursorLoader == null || mCursorLoader.isLoadInBackgroundCanceled()) {
      return;
    }
    Cursor c = mCursorLoader.loadInBackground();
    if (c == null) {
      return;
    }
    try {
      startNextAvailableDownload(c);
    } finally {
      c.close();
    }
  }

  /**
   * The notification is shown and status 2 saved before the task starts. Documents whose mType is
   * "jwplayer" are cast to JwPlayerDownloadableDocument for the JwPlayer task; all others use the
   * default task.
   */
  private void startDownload(DownloadableDocument documentToDownload) {

    displayUpdateDownloadingNotification(documentToDownload);

    setDownloading(documentToDownload);
    if (documentToDownload.mType.equals("jwplayer")) {
      mDocumentDownloadTask = new JwpDocumentDownloadTask((JwPlayerDownloadableDocument) documentToDownload, this, getApplicationContext());
    } else {
      mDocumentDownloadTask = new DefaultDocumentDownloadTask(documentToDownload, this);
    }
    mDocumentDownloadTask.startDownload();
    mCurrentDownloadingDocument = documentToDownload;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(mNetworkStatusReceiver);
    Log.e("DocumentDownloadService", "onDestroy");
    if (mCursorLoader != null) {
      mCursorLoader.unregisterListener(this);
      mCursorLoader.cancelLoad();
      mCursorLoader.stopLoading();
    }
  }

  /**
   * Pauses the current document in the provider; the task itself is not stopped here.
   */
  public void release() {
    if(mCurrentDownloadingDocument != null) {
      downloadProcessPaused(mCurrentDownloadingDocument);
    }
  }

  @Override
  public void onLoadComplete(Loader<Cursor> loader, Cursor cursor) {
    startNextAvailableDownload(cursor);
  }

  /**
   * Does nothing while offline or when the cursor is empty. When no task is running, it walks the
   * cursor from the top and starts only the first document with status 4, so downloads run one at
   * a time in dow_queue_id order. Rows with any other status are skipped. Example: rows with
   * statuses 5, 4, 4 start the second row, and the third waits.
   */
  private void startNextAvailableDownload(Cursor cursor) {
    int downloadQueueCursorCount = cursor.getCount();
    MyLogs.i("DM - Download queue cursor size : " + downloadQueueCursorCount);
    Context context = this.getApplicationContext();
    if (context == null || !ConnectivityHelper.isConnectedToNetwork(context)) {
      MyLogs.e("DM - Network NOT connected");
      return;
    }
    MyLogs.i("DM - Network connected");
    if(cursor.getCount() <= 0) {
      return;
    }
    if (mDocumentDownloadTask != null) {
      MyLogs.d("DM - Task Status : " + mDocumentDownloadTask.getStatus());
    }
    if (mDocumentDownloadTask == null || mDocumentDownloadTask.isCancelled() || mDocumentDownloadTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
      MyLogs.i("DM - Download Task free");
      for (int i = 0; i < downloadQueueCursorCount; ++i) {
        cursor.moveToPosition(i);
        DownloadableDocument documentToDownload = mDownloadableDocumentResolver.getDocumentWithDbId(getContentResolver(),
            cursor.getString(cursor.getColumnIndex("_id")));
        if(documentToDownload != null && documentToDownload.mDownloadStatus == 4) {
          startDownload(documentToDownload);
          return;
        }
      }
    }
  }

  /**
   * Rebuilds the progress notification under a fixed id, so each update replaces the previous one;
   * progress is on a 0 to 100 scale.
   */
  private void displayUpdateDownloadingNotification(DownloadableDocument document) {
    String xKCD = "Téléchargement en cours";

    mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
        .setContentTitle(xKCD)
        .setContentText(document.mName)
        .setSmallIcon(R.drawable.stat_sys_download)
        .setProgress(100, document.mDownloadProgress, false);
    mNotificationManager.notify(NOTIFICATION_DOWNLOADING_ID, mNotificationBuilder.build());
  }

  private void displayUpdateDownloadedNotification(DownloadableDocument document) {
    // The plural title is used once an earlier completion is counted. Names accumulate with ", "
    // and the badge number increments: after A then B the text reads "A, B, " with number 2.
    // Dismissing the notification sends the reset action to onStartCommand.
    String xKCD = mNotificationNumMessage > 0 ? "Documents téléchargés" : "Document téléchargé";

    //intent launch when notification dismissed
    Intent alarmDismissIntent = new Intent(this, DocumentDownloadService.class);
    alarmDismissIntent.setAction("com.brineto.lib.ACTION_RESET_NOTIFICATION");

    //intent launch when notification pressed
    Intent alarmContentIntent = new Intent(getApplicationContext(), Object.class);
    alarmContentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    alarmContentIntent.putExtra(EXTRA_KEY_SENDED_TO_MAINACTIVITY_DOWNLOAD, STATE_DOWNLOADED);
    alarmContentIntent.putExtra(EXTRA_KEY_SENDED_TO_MAINACTIVITY_ID, document.mDbId);

    // FLAG_IMMUTABLE is added from Android M, where it exists; recent Android versions reject
    // PendingIntents created without a mutability flag.
    int pendingIntentFlag = 0;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      pendingIntentFlag = (PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    } else {
      pendingIntentFlag = PendingIntent.FLAG_CANCEL_CURRENT;
    }
    // A time-based request code keeps each notification's content intent distinct, so a newer
    // document does not reuse an older document's intent.
    int id = (int) System.currentTimeMillis();
    PendingIntent pendingIntent = PendingIntent.getActivity(
        getApplicationContext(),
        id,
        alarmContentIntent,
        pendingIntentFlag
    );

    mNotificationTextMessage += document.mName + ", ";

    mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
        .setContentTitle(xKCD)
        .setContentText(mNotificationTextMessage)
        .setNumber(++mNotificationNumMessage)
        .setOnlyAlertOnce(true)
        .setDeleteIntent(PendingIntent.getService(getApplicationContext(), 0, alarmDismissIntent, pendingIntentFlag))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setSmallIcon(R.drawable.ic_notif_small)
        .setColor(ContextCompat.getColor(this, R.color.primaryColor));

    mNotificationManager.notify(NOTIFICATION_DOWNLOADED_ID, mNotificationBuilder.build());
  }

  @Override
  public void downloadProcessCompleted(DownloadableDocument document) {
    MyLogs.i("Document downloaded : " + document.mDbId + " - " + document.mName + " tmp " + document.mTmpDownloadFilePath + " path " + document.mFilePath);
    mCurrentDownloadingDocument = null;
    document.mDownloadProgress = 100;

    updateProgress(document);

      if ("opale".equals(document.mType))
      {
          startPostDownloadUnzipProcess(document);
      } else
      {
          File tempDir = new File(document.mTmpDownloadFilePath).getParentFile();
          File finishDir = new File(document.mFilePath).getParentFile();
          // An existing destination folder is removed so the rename replaces it; a missing one is
          // created first.
          if (!finishDir.exists() && !finishDir.isDirectory())
          {
              finishDir.mkdirs();
          } else
          {
              AndroidFile.removeDir(finishDir);
          }
          AndroidFile.rename(tempDir, finishDir.getPath());
          AndroidFile.removeDir(tempDir);

          // The size is measured from what is on disk after the move.
          document.mSizeInMo = convertBytesToMegaBytes(AndroidFile.getFolderSize(finishDir, false));
          setDownloaded(document);

          mNotificationManager.cancel(NOTIFICATION_DOWNLOADING_ID);

          displayUpdateDownloadedNotification(document);
      }
  }

  /**
   * Divides by 1048576 (2^20), keeps at most two decimals rounded up, drops trailing zeros and
   * forces '.' as the separator in any locale. Example: 1572864 bytes gives "1.5", and 1100000
   * bytes is 1.049… so it gives "1.05".
   */
  private String convertBytesToMegaBytes(float bytes) {
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
    symbols.setDecimalSeparator('.');
    DecimalFormat df = new DecimalFormat("#.##",symbols);
    df.setRoundingMode(RoundingMode.CEILING);
    return df.format(bytes / 1048576F);
  }

  @Override
  public void downloadProcessPaused(DownloadableDocument document) {

    // Status 0 marks a downloaded document, which is left as it is; others are written as status 5
    // and the progress notification is removed.
    if(document.mDownloadStatus != 0) {
      mNotificationManager.cancel(NOTIFICATION_DOWNLOADING_ID);
      pauseDownload(document);
    }
  }

  @Override
  public void downloadProcessCanceled(DownloadableDocument document) {

    // Same guard as pausing; cancelDownload picks the resulting status from the document's flags.
    if(document.mDownloadStatus != 0) {
      mNotificationManager.cancel(NOTIFICATION_DOWNLOADING_ID);
      cancelDownload(document);
    }
  }

  @Override
  public void downloadProcessError(DownloadableDocument document, int attemptCpt) {
    mNotificationManager.cancel(NOTIFICATION_DOWNLOADING_ID);
    ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
    if(cm != null) {
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      if(activeNetwork != null) {
        document.mAttemptCpt += attemptCpt;
      }
    }
    if(document.mAttemptCpt > 3) {
      document.mDownloadStatus = 6;
    } else {
      document.mDownloadStatus = 4;
    }
    DownloadableDocument.DownloadableDocuments.updateDocument(this.getContentResolver(), document);
  }


  @Override
  public void updateProgress(final DownloadableDocument document) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        displayUpdateDownloadingNotification(document);
        DownloadableDocument.DownloadableDocuments.updateDownloadProgress(getContentResolver(), document);
      }
    }).start();
  }


  @Override
  public void unzipProcessCompleted(DownloadableDocument document, boolean result) {
    if (!result) {
      Toast.makeText(getApplicationContext(), "Espace disponible insuffisant", Toast.LENGTH_SHORT).show();
    } else {
      mCurrentDownloadingDocument = null;
      File tempDir = new File(document.mTmpDownloadFilePath).getParentFile();
      File finishDir = (new File(document.mFilePath)).getParentFile();
      AndroidFile.rename(tempDir, finishDir.getPath());
      AndroidFile.removeDir(tempDir);

      document.mSizeInMo = convertBytesToMegaBytes(AndroidFile.getFolderSize(finishDir, false));

      setDownloaded(document);

      mNotificationManager.cancel(NOTIFICATION_DOWNLOADING_ID);

      displayUpdateDownloadedNotification(document);
    }
    mNotificationManager.cancel(NOTIFICATION_DOWNLOADING_ID);
  }

  private void startPostDownloadUnzipProcess(DownloadableDocument document) {
    new UnzipDocumentTasks(getApplicationContext(), document, this).execute();
  }

  /**
   * Status 2 is what the pause and cancel by id, resume and initDownloadableDocsStatus treat as
   * actively downloading.
   */
  public void setDownloading(DownloadableDocument document) {
    document.mDownloadStatus = 2;
    DownloadableDocument.DownloadableDocuments.updateDownloadStatus(this.getContentResolver(), document);
  }

  public void pauseDownload(DownloadableDocument document) {
    document.mDownloadStatus = 5;
    DownloadableDocument.DownloadableDocuments.updateDownloadStatus(this.getContentResolver(), document);
  }

  /**
   * The resulting status depends on the flags: update available gives 3, already downloaded gives
   * 0, otherwise 1. Progress is reset to 0 except for status 0, and the temporary file is deleted
   * in every case.
   */
  public void cancelDownload(DownloadableDocument document) {
    if(document.mUpdateAvailable) {
      document.mDownloadStatus = 3;
    } else if(document.mDownloaded) {
      document.mDownloadStatus = 0;
    } else {
      document.mDownloadStatus = 1;
    }

    DownloadableDocument.DownloadableDocuments.updateDownloadStatus(this.getContentResolver(), document);
    if(document.mDownloadStatus != 0) { //Dont update download progress for downloaded documents
      document.mDownloadProgress = 0;
      DownloadableDocument.DownloadableDocuments.updateDownloadProgress(this.getContentResolver(), document);
    }
    AndroidFile.removeFile(new File(document.mTmpDownloadFilePath));
  }

  /**
   * Clears the queue id and update flag and sets progress 100 in a single terminating write.
   */
  public void setDownloaded(DownloadableDocument document) {
    document.mDownloadStatus = 0;
    document.mDownloadQueueId = 0;
    document.mDownloadProgress = 100;
    document.mDownloaded = true;
    document.mUpdateAvailable = false;

    DownloadableDocument.DownloadableDocuments.updateDownloadTerminated(this.getContentResolver(), document);
  }

  /**
   * Status 2 is left alone so a document already downloading is not re-queued; any other status
   * becomes 4.
   */
  public void startResumeDownload(DownloadableDocument document) {
    if(document.mDownloadStatus != 2) {
      document.mDownloadStatus = 4;
      DownloadableDocument.DownloadableDocuments.updateDownloadStatus(this.getContentResolver(), document);
    }
  }

  /**
   * On each connectivity broadcast received while connected, tries to start the next queued
   * document.
   */
  public class BroadcastReceiverCheckNetworkForDlDocuments extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

      if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
        if (context != null && ConnectivityHelper.isConnectedToNetwork(context)) {
          resumeDownloadAfterStatusNetworkChange();
        }
      }
    }
  }
}
