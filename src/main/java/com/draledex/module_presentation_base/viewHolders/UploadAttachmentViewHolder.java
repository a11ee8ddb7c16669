/*
 * Shows one attachment in a list row: a thumbnail or a generic type icon, the file name, an
 * optional delete icon and a progress bar. newInstance inflates the row in the generic-icon state;
 * setDocumentIcon then picks the picture from the path's extension, rendering a PDF's first page
 * or a downscaled image and falling back to the generic icon when that yields null. The progress
 * methods do nothing when the layout has no progress bar.
 */
package com.draledex.module_presentation_base.viewHolders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draledex.module_presentation_base.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UploadAttachmentViewHolder extends RecyclerView.ViewHolder
{
    public View mContainer;
    public ImageView mIvDocument;
    public ImageView mIvDeleteIcon;
    public TextView mTvDocumentName;
    private ProgressBar mProgressBar;
    private TextView mTvDefaultDocumentType;
    public ImageView mIvDefaultDocument;
    /**
     * Fills the PDF thumbnail before rendering, so areas the page leaves transparent show white.
     */
    private static final int PDF_BACKGROUND_COLOR  =  Color.WHITE;

    public UploadAttachmentViewHolder(View itemView)
    {
        super(itemView);
        mContainer = itemView;
        mIvDocument = itemView.findViewById(R.id.attached_document_icon);
        mTvDocumentName = itemView.findViewById(R.id.tv_attached_document_name);
        mIvDeleteIcon = itemView.findViewById(R.id.iv_delete_attached_document);
        mProgressBar = itemView.findViewById(R.id.attached_document_progressBar);
        mTvDefaultDocumentType = itemView.findViewById(R.id.tv_attached_document_type);
        mIvDefaultDocument = itemView.findViewById(R.id.attached_default_document_icon);
    }

    public static UploadAttachmentViewHolder newInstance(LayoutInflater inflater,
                                                         String documentName)
    {
        UploadAttachmentViewHolder m = new UploadAttachmentViewHolder(
                inflater.inflate(R.layout.attached_document, null));
        // Starts with an empty type label and only the default icon visible until setDocumentIcon
        // picks a picture.
        m.mTvDefaultDocumentType.setText("");
        m.ShowDefaultImageViewIcon(true);
        m.mIvDocument.setClipToOutline(true);
        m.mTvDocumentName.setText(documentName);
        return m;
    }

    /**
     * path must be non-null. Decoding runs on the calling thread, with a 450 by 450 target for
     * both thumbnail kinds.
     */
    public void setDocumentIcon(String path, boolean showDeleteIcon) {

        Bitmap bitmap;
        // The type is the text after the last dot, lowercased. A path with no dot gives an
        // empty type. "a.PDF" gives "pdf".
        int lastDot = path.lastIndexOf('.');
        String documentType = lastDot < 0 ? "" : path.substring(lastDot + 1).toLowerCase();

        // For pdf and image types a null bitmap, such as from an unreadable file, falls back to
        // the generic icon labelled with the type.
        switch (documentType) {
            case "pdf":
                bitmap = getPdfCoverBitmap(path, PDF_BACKGROUND_COLOR, 450, 450);
                if(bitmap != null){
                    mIvDocument.setImageBitmap(bitmap);
                    ShowDefaultImageViewIcon(false);
                }else{
                    mTvDefaultDocumentType.setText(documentType);
                    mIvDefaultDocument.setImageResource(
                            R.drawable.ic_file_attachments);
                    ShowDefaultImageViewIcon(true);
                }
                break;

            case "jpg":
            case "png":
            case "jpeg":
                bitmap = decodeSampledBitmapFromFile(path, 450, 450);
                if(bitmap != null){
                    mIvDocument.setImageBitmap(bitmap);
                    ShowDefaultImageViewIcon(false);
                }else{
                    mTvDefaultDocumentType.setText(documentType);
                    mIvDefaultDocument.setImageResource(
                            R.drawable.ic_file_attachments);
                    ShowDefaultImageViewIcon(true);
                }
                break;

            // No label is set for webm, so the type text keeps its last value: empty after
            // newInstance, or the previous file's type on a reused row.
            case "webm":
                mIvDefaultDocument.setImageResource(R.drawable.ic_attach_microphone);
                ShowDefaultImageViewIcon(true);
                break;

            // Any other type shows its text on the generic icon, for example txt for notes.txt.
            default:
                mTvDefaultDocumentType.setText(documentType);
                mIvDefaultDocument.setImageResource(R.drawable.ic_file_attachments);
                ShowDefaultImageViewIcon(true);
                break;
        }

        if(showDeleteIcon){
            mIvDeleteIcon.setVisibility(View.VISIBLE);
        }else {
            mIvDeleteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Each call leaves exactly one of the default icon and the thumbnail visible; the other is
     * GONE so it takes no space.
     */
    private void ShowDefaultImageViewIcon(boolean showDefault){
        if(showDefault){
            mIvDefaultDocument.setVisibility(View.VISIBLE);
            mIvDocument.setVisibility(View.GONE);
        }else{
            mIvDefaultDocument.setVisibility(View.GONE);
            mIvDocument.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null when the file cannot be opened or has no pages. The renderer and its descriptor
     * are closed here before returning.
     */
    private Bitmap getPdfCoverBitmap(String path, int bgcolor, int width,int height) {
        PdfRenderer pdfRenderer;
        ParcelFileDescriptor fileDescriptor = null;

        try {
            // A missing file raises FileNotFoundException, an IOException caught below, where only
            // the descriptor exists to close; once the renderer is built, closing it releases the
            // descriptor too.
            fileDescriptor = getSeekableFileDescriptor(path);
            pdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(fileDescriptor);
            return null;
        }

        final int pageCount = pdfRenderer.getPageCount();
        if (pageCount <= 0) {
            pdfRenderer.close();
            return null;
        }

        final Bitmap bmp;
        // try-with-resources closes the page before the renderer is closed below, which
        // PdfRenderer requires; only the first page is opened.
        try (PdfRenderer.Page firstPage = pdfRenderer.openPage(0)) {

            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bmp);
            canvas.drawColor(bgcolor);
            canvas.drawBitmap(bmp, 0, 0, null);

            firstPage.render(
                    bmp,
                    null,
                    null,
                    PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
        }
        pdfRenderer.close();
        return bmp;
    }

    private static void closeQuietly(ParcelFileDescriptor fileDescriptor) {
        // Null is allowed because open can fail before a descriptor exists; a failed close is
        // printed and swallowed so the caller still returns null.
        if (fileDescriptor == null)
            return;
        try {
            fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private ParcelFileDescriptor getSeekableFileDescriptor(String path)
            throws FileNotFoundException {
        return ParcelFileDescriptor.open(
                new File(path),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public void showProgressBar(boolean visible)
    {
        // All three progress methods start with this check, so rows whose layout lacks the bar
        // ignore them.
        if (mProgressBar == null)
            return;

        if (visible)
            mProgressBar.setVisibility(View.VISIBLE);
        else
            mProgressBar.setVisibility(View.GONE);
    }

    public void updateProgressBar(int percent)
    {
        if (mProgressBar == null)
            return;

        // Setting progress forces the bar visible and determinate, so 42 shows as 42 of the
        // default maximum of 100 even if the bar was hidden before.
        if (this.mProgressBar.getVisibility() != View.VISIBLE)
            this.mProgressBar.setVisibility(View.VISIBLE);

        mProgressBar.setIndeterminate(false);
        this.mProgressBar.setProgress(percent);
    }

    public void setProgressBarIndeterminate(boolean isIndeterminate)
    {
        if (mProgressBar == null)
            return;

        mProgressBar.setIndeterminate(isIndeterminate);
    }

    /**
     * Reads only the bounds first, then decodes with a sample size aimed at reqWidth by reqHeight,
     * in RGB_565 at two bytes per pixel instead of four.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {

        //First, decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);   // Calculate inSampleSize

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // If the bounds can't be read both values are -1, neither check fires, the sample size
        // stays 1 and the second decode returns null.
        int inSampleSize = 1;

        // Example 4000 wide by 3000 high at 450 by 450: height gives round(6.67) = 7, 4000 / 7 =
        // 571 is still over 450, so width gives round(8.89) = 9, which the decoder rounds down to
        // 8, giving 500 by 375.
        if (height > reqHeight) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
        }
        int expectedWidth = width / inSampleSize;

        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float) width / (float) reqWidth);
        }
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
