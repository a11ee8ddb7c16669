/*
 * Holds the views of a list row that shows an attachment's icon and name; newInstance inflates the
 * row and sets the name.
 */
package com.draledex.module_presentation_base.viewHolders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draledex.module_presentation_base.R;

public class SimpleAttachmentViewHolder extends RecyclerView.ViewHolder
{
    public View mContainer;
    public ImageView mIvDocument;
    public TextView mTvDocumentName;

    public SimpleAttachmentViewHolder(View itemView)
    {
        super(itemView);
        mContainer = itemView;
        mIvDocument = itemView.findViewById(R.id.attached_document_icon);
        mTvDocumentName = itemView.findViewById(R.id.tv_attached_document_name);
    }

    public static SimpleAttachmentViewHolder newInstance(LayoutInflater inflater, String documentName) {
        // Inflated with no parent, so layout parameters on the layout's root are not applied until
        // a parent assigns its own; the name is set right away and the icon is left as the layout
        // defines it.
        SimpleAttachmentViewHolder simpleAttachmentViewHolder = new SimpleAttachmentViewHolder(
                inflater.inflate(R.layout
                        .attached_document_no_preview, null));
        simpleAttachmentViewHolder.mTvDocumentName.setText(documentName);
        return simpleAttachmentViewHolder;
    }
}
