/*
 * Downloads a document's URL into its temporary file path on an AsyncTask background thread,
 * resuming with an HTTP Range request when the parent folder already has entries and the temporary
 * file exists. doInBackground streams bytes to disk and reports percentages through
 * publishProgress, and onProgressUpdate forwards them to the listener on the UI thread. A normal
 * finish reaches onPostExecute. Errors, pause and cancel all go through cancel(true), so
 * onCancelled runs instead. mDownloadStatus is shared between the background thread and the
 * pause/cancel callers, and its int value is returned as the task result.
 */
package com.draledex.lib.services.downloads;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.module_features_base.utils.MyLogs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DefaultDocumentDownloadTask extends DocumentDownloadTask
{
    private final DownloadableDocument mDownloadableDocument;
    private DocumentDownloadListener mDocumentDownloadListener;
    /**
     * Starts as RUNNING. It becomes PAUSED or CANCELED from pauseDownload/cancelDownload, and
     * ERROR or ALREADY_CANCELLED when doInBackground catches an exception.
     */
    private DocumentDownloadTaskStatus mDownloadStatus;
    /**
     * Last percentage passed to the listener, used by onProgressUpdate to send at most one
     * notification per whole-percent step.
     */
    protected int mProgress;
    /**
     * Error code handed to downloadProcessError: 3 after an IOException, 1 after any other
     * exception.
     */
    protected int mError;

    public DocumentDownloadTaskStatus getDownloadStatus() {
        return mDownloadStatus;
    }

    public DefaultDocumentDownloadTask(DownloadableDocument document, DocumentDownloadListener documentDownloadListener) {
        super();
        this.mDownloadStatus = DocumentDownloadTaskStatus.DDT_STATUS_RUNNING;
        this.mProgress = 0;

        this.mDownloadableDocument = document;
        this.mDocumentDownloadListener = documentDownloadListener;
    }

    @Override
    public DownloadableDocument getDownloadableDocument() {
        return this.mDownloadableDocument;
    }



    /**
     * @return the current object listener who requested this task
     */
    @Override
    public DocumentDownloadListener getDocumentDownloadListener() {
        return mDocumentDownloadListener;
    }

    /**
     * @param documentDownloadListener the listener to set
     */
    @Override
    public void setDocumentDownloadListener(
            DocumentDownloadListener documentDownloadListener) {
        this.mDocumentDownloadListener = documentDownloadListener;
    }

    @Override
    public void startDownload() {
        // AsyncTask lets an instance execute only once, so calling this a second time on the same
        // task throws IllegalStateException.
        this.execute();
    }

    @Override
    protected Integer doInBackground(Void... arg0)
    {
        File fichier;
        URL     url;
        BufferedInputStream input  = null;
        FileOutputStream    output = null;
        BufferedOutputStream bufferedOutput = null;
        HttpURLConnection   connection = null;
        byte[]              buffer;
        int                 count;
        long                progress = 0,
                            fileSize = 0;
        File fParent;


        try
        {
            // Récupérer le dossier parent
            File fileTmp = new File(getDownloadableDocument().mTmpDownloadFilePath);
            String tmpFileParentName = fileTmp.getParent();
            // The state of this folder decides between a fresh download and a resumed one.
            fParent = new File(tmpFileParentName);

            // Création du flux de lecture et d'écriture
            url         = new URL(this.getDownloadableDocument().mDownloadUrl);

            MyLogs.e("start downloading URL :  " + url );

            URLConnection uConnection = url.openConnection();
            // The cast assumes an HTTP(S) URL. Any other scheme makes it throw, and the general
            // catch records error code 1.
            connection  = (HttpURLConnection) FirebasePerfUrlConnection.instrument(uConnection);
            // Read and connect timeouts are 30 seconds each. A timeout surfaces as an IOException,
            // giving error code 3.
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);

            fichier    = new File(this.getDownloadableDocument().mTmpDownloadFilePath);

            // Si le répertoire existe et semble être remplit de fichiers, on gère la reprise de téléchargement
            // Si le répertoire existe mais est vide, on commence le téléchargement
            if(!fParent.exists() || !fParent.isDirectory() || fParent.listFiles().length==0)
            {
                // Si le répertoire parent n'existe pas, on le crée
                if(!fParent.exists())
                    fParent.mkdirs();
            }
            else
            {
                // Reached only when the parent folder exists and lists at least one entry. With
                // 400 bytes already on disk, progress becomes 400 and the header asks for
                // "bytes=400-".
                if(fichier.exists()) {
                    MyLogs.i("Resuming download : " + fichier.getAbsolutePath());
                    progress = fichier.length();
                    connection.setRequestProperty("Range", "bytes=" + fichier.length() + "-");
                }
            }


            // With a Range request the server reports only the remaining length. For example, 400
            // bytes already on disk plus 600 reported gives a fileSize of 1000.
            // A server that ignores the Range header sends the full body, so the download restarts.
            if (progress > 0 && connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                progress = 0;
            fileSize = progress + connection.getContentLength();

            // Setup file output according to progess
            output = (progress==0) ? new FileOutputStream(fichier.getPath())
                    : new FileOutputStream(fichier.getPath(), true);


            // Création du flux de lecture et d'écriture
            input   = new BufferedInputStream(connection.getInputStream());
            // The file stream above was opened in append mode when progress is nonzero, so resumed
            // bytes follow those already on disk; otherwise the file is truncated.
            bufferedOutput = new BufferedOutputStream(output, BUFF_SIZE);

            buffer  = new byte[BUFF_SIZE];

            // isCancelled is checked before every read, so a pause or cancel stops writing after
            // the current chunk. Otherwise the loop ends when read returns -1 at end of stream.
            while(!this.isCancelled() && (count=input.read(buffer, 0, BUFF_SIZE))>=0)
            {
                    bufferedOutput.write(buffer, 0, count);
                    progress = progress + (long)count;
                    // Publishing the progress
                    try {
                        // With 250 of 1000 bytes written, this gives 25. If the formatted text
                        // does not parse as an integer, the previous value stays. A fileSize of
                        // zero makes the division throw ArithmeticException, which the outer catch
                        // records as error code 1.
                        getDownloadableDocument().mDownloadProgress = Integer.parseInt(mDecimalFormatter.format(progress * 100 / fileSize));
                    } catch (NumberFormatException nfe) {
                        // Progress is left unchanged
                    }
                    // Queues onProgressUpdate on the UI thread with the new percentage.
                    publishProgress(this.getDownloadableDocument().mDownloadProgress);
            }

        }
        catch (IOException e) {
            MyLogs.e("Error downloading document : "+ this.getDownloadableDocument().mDbId +" - " +e.getMessage());
            e.printStackTrace();
            // Quelque chose à mal tourné
            mError = 3;
            // If pause or cancel already cancelled the task, the status is left as
            // ALREADY_CANCELLED so no error reaches the listener. Otherwise cancel(true) ensures
            // onCancelled, not onPostExecute, receives the ERROR value.
            if(this.isCancelled()){
                this.mDownloadStatus = DocumentDownloadTaskStatus.DDT_STATUS_ALREADY_CANCELLED;
            }
            else{
                this.mDownloadStatus = DocumentDownloadTaskStatus.DDT_STATUS_ERROR;
                this.cancel(true);
            }
          }
           catch (Exception e) {
                    MyLogs.e("Error downloading document : " + this.getDownloadableDocument().mDbId + " - " + e.getMessage());
                    e.printStackTrace();
                    // Quelque chose à mal tourné
                    mError = 1;
                    if (this.isCancelled()) {
                        this.mDownloadStatus = DocumentDownloadTaskStatus.DDT_STATUS_ALREADY_CANCELLED;
                    } else {
                        this.mDownloadStatus = DocumentDownloadTaskStatus.DDT_STATUS_ERROR;
                        this.cancel(true);
                    }
            } finally {
                // Fermeture du flux d'écriture
                try {
                    if (null != bufferedOutput) {
                        // Flushing before close writes the buffered bytes to the file, so a
                        // partial file stays on disk for a later resume.
                        bufferedOutput.flush();
                        bufferedOutput.close();
                    }
                    if (null != output)
                        output.close();
                    if (null != input)
                        input.close();
                    if (null != connection)
                        connection.disconnect();
                } catch (Exception e) {
                    MyLogs.e(e.getMessage());
                }
            }

        // A download that ends normally still returns the RUNNING value. A paused or cancelled one
        // returns the status set by pauseDownload or cancelDownload.
        return this.mDownloadStatus.getValue();
    }

    @Override
    protected void onCancelled(Integer result) {
        // AsyncTask passes doInBackground's result here instead of to onPostExecute whenever the
        // task was cancelled. The null guard only logs and returns.
        if(result == null) {
            MyLogs.e("onCancelled: integer arg is NULL (Dl status: "+this.mDownloadStatus+")");
            return;
        }

        MyLogs.i("Download cancelled : "+this.mDownloadStatus);

        // Only the ERROR status triggers a listener callback here, because pauseDownload and
        // cancelDownload notify the listener themselves.
        if(result == DocumentDownloadTaskStatus.DDT_STATUS_ERROR.getValue()) {
            if (getDocumentDownloadListener() != null)
                getDocumentDownloadListener().downloadProcessError(this.getDownloadableDocument(), this.mError);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if(values == null) {
            MyLogs.e("onProgressUpdate: values arg is NULL (Dl status: "+this.mDownloadStatus+")");
            return;
        }
        //notify download progress

        getDownloadableDocument().mDownloadProgress = values[0];

        // send listener notifications only when : User's progress (in %) is at least previous + 1
        // or if the progress has finished (useful to cleanly close progressbars)
        if (values[0] - mProgress >= 1 || mProgress == 100) {
            // Going from 40 to 41 notifies, while a repeated 40 does not. Once mProgress reaches
            // 100, every later update notifies.
            this.mProgress = values[0];
            if (getDocumentDownloadListener() != null)
                getDocumentDownloadListener().updateProgress(this.getDownloadableDocument());
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        MyLogs.i("Download task completed");

        // Called only when the task was never cancelled, so paused, cancelled or failed downloads
        // never report completion.
        if (getDocumentDownloadListener() != null)
            getDocumentDownloadListener().downloadProcessCompleted(this.getDownloadableDocument());
    }

    @Override
    public void pauseDownload() {
        MyLogs.i("Download task pause called");
        // The status is set before cancel(true) so doInBackground returns PAUSED. The listener is
        // notified even when the task had already finished.
        if(this.getStatus() != AsyncTask.Status.FINISHED){
            this.mDownloadStatus = DocumentDownloadTaskStatus.DDT_STATUS_PAUSED;
            this.cancel(true);
        }
        if (getDocumentDownloadListener() != null)
            getDocumentDownloadListener().downloadProcessPaused(this.getDownloadableDocument());
    }

    @Override
    public void cancelDownload() {
        MyLogs.i("Download task stop called");
        // Same sequence as pauseDownload but with CANCELED. The temporary file is not deleted
        // here.
        if(this.getStatus() != AsyncTask.Status.FINISHED){
            this.mDownloadStatus = DocumentDownloadTaskStatus.DDT_STATUS_CANCELED;
            this.cancel(true);
        }
        if (getDocumentDownloadListener() != null)
            getDocumentDownloadListener().downloadProcessCanceled(this.getDownloadableDocument());
    }

}
