/*
 * A wall cell for the account. getViewHolder inflates the user layout into a ViewHolderUser, and
 * displayCell passes every bind to updateUserCell. That method calls SSOManager.isAuthenticated
 * each time and sets the text and the join button from the answer. The flag methods return
 * constants, so the cell always displays, is not a locale cell and draws no header or separator.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.activity.AdhesionActivity;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;

/**
 * The user's account: a greeting once signed in, otherwise an invitation to join (the adhesion
 * screen). Drawn again on every bind, so that it follows the sign in.
 */
public class UserCell extends AbstractCell {

    public UserCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    boolean canDisplayCell() {
        return true;
    }

    @Override
    boolean isLocaleCell() {
        return false;
    }

    @Override
    boolean hasHeader() {
        return false;
    }

    @Override
    boolean hasHeaderSeparator() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new ViewHolderUser(APIUpgradeHelper.inflate(inflater, R.layout.item_wall_widget_user, parent));
    }

    @Override
    public void displayCell(RecyclerView.ViewHolder viewHolder) {
        updateUserCell(viewHolder);
    }

    /**
     * Shows the account's state; the cell is never marked built, so each bind shows it anew.
     */
    public void updateUserCell(RecyclerView.ViewHolder holder) {
        // The cast holds only for holders made by getViewHolder; any other holder throws
        // ClassCastException.
        ViewHolderUser viewHolder = (ViewHolderUser) holder;
        if (SSOManager.isAuthenticated(mActivity)) {
            viewHolder.textView.setText(R.string.itemWallWidgetUser__connected);
            // GONE rather than INVISIBLE also frees the button's space in the layout.
            viewHolder.button.setVisibility(View.GONE);
        } else {
            viewHolder.textView.setText(R.string.itemWallWidgetUser__text);
            // Set back to VISIBLE because a recycled holder may have been hidden by an earlier
            // bind made while signed in.
            viewHolder.button.setVisibility(View.VISIBLE);
            // The listener is set again on every signed-out bind. The cast needs mActivity to be
            // an AbstractBaseActivity, whose two-argument startActivity takes the adhesion
            // screen's navigation type.
            viewHolder.button.setOnClickListener(view -> ((AbstractBaseActivity) mActivity)
                    .startActivity(new Intent(mActivity, AdhesionActivity.class), AdhesionActivity.NAVIGATION_TYPE));
        }
    }

    /**
     * Looks up its two views once per inflated layout, so later binds skip findViewById.
     */
    private static class ViewHolderUser extends AbstractViewHolderWidget {
        final TextView textView;
        final Button button;

        ViewHolderUser(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            button = itemView.findViewById(R.id.button);
        }
    }
}
