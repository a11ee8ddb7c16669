/*
 * The constructor builds the whole dialog: it inflates the popup layout, gives its RecyclerView a
 * vertical layout and hands the passed list to ConnectedUsersAdapter. Each row shows the user's
 * pseudo, the parcours name of the first promotion and the small profile picture loaded by Glide.
 * The list is kept by reference, and later changes to it are not announced to the adapter.
 */
package com.draledex.lib.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.utils.StringUtils;
import com.brineto.R;
import com.brineto.databinding.CelluleAdapterPopupUsersConnectedBinding;
import com.brineto.databinding.PopupSignalrListConnectedUserBinding;

import java.util.List;

/**
 * Popup listing the users connected right now (as the connected-users hub reports them): photo,
 * pseudo and training path of each.
 */
public class PopUpConnectedUsers extends Dialog {

    public PopUpConnectedUsers(@NonNull Context context, List<User> connectedUsers) {
        super(context);
        PopupSignalrListConnectedUserBinding binding =
                PopupSignalrListConnectedUserBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.recyclerViewConnectedUser.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewConnectedUser.setAdapter(new ConnectedUsersAdapter(connectedUsers));
    }

    private static class ConnectedUsersAdapter extends RecyclerView.Adapter<UserHolder> {

        /**
         * Kept as passed to the constructor; getItemCount reads its size, so the list must not be
         * null.
         */
        private final List<User> mUsers;
        /**
         * One set of Glide options for every row: images cached on disk in every form, with the
         * default user icon shown while loading and when a load fails.
         */
        private final RequestOptions mRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default);

        ConnectedUsersAdapter(List<User> users) {
            mUsers = users;
        }

        @NonNull
        @Override
        public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserHolder(CelluleAdapterPopupUsersConnectedBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserHolder holder, int position) {
            User user = mUsers.get(position);
            holder.binding.tvPopupProfileInfoFirstname.setText(user.mPseudo);
            // The first promotion names the training path; a user without one shows none.
            if (user.mPromotions != null && !user.mPromotions.isEmpty()) {
                holder.binding.tvPopupProfileInfoParcours.setText(user.mPromotions.get(0).mParcoursName);
            } else {
                holder.binding.tvPopupProfileInfoParcours.setText("");
            }
            // The list only shows who is connected; contacting someone is done from the members
            // list.
            holder.binding.buttonPopupProfileContact.setVisibility(View.GONE);
            // Binding a recycled row starts a new load into the same view, and Glide drops that
            // view's previous request, so a late photo cannot land in the wrong row.
            Glide.with(holder.itemView.getContext())
                    .load(StringUtils.getSmallImageUrl(user.mUrlProfileImg))
                    .apply(mRequestOptions)
                    .into(holder.binding.ivPopupProfileInfoPhoto);
        }

        @Override
        public int getItemCount() {
            // One row per user passed in; an empty list gives an empty popup.
            return mUsers.size();
        }
    }

    private static class UserHolder extends RecyclerView.ViewHolder {
        /**
         * The row's binding is kept, so onBindViewHolder reaches the row's views without looking
         * them up.
         */
        final CelluleAdapterPopupUsersConnectedBinding binding;

        UserHolder(CelluleAdapterPopupUsersConnectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
