package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.WallWidget;

/**
 * Class used to display a header cell.
 */
public class IntroPlaylistCell extends AbstractCell {

	/**
	 * Constructor.
	 *
	 * @param activity the activity.
	 * @param widget   the wall widget.
	 */
	public IntroPlaylistCell(Activity activity, WallWidget widget) {
		super(activity, widget);
	}

	/**
	 * Return "true" if the cell can be displayed, or false otherwise.
	 */
	@Override
	boolean canDisplayCell() {
		// The title is the cell's only content, and displayCell renders it as HTML. Without a
		// title, the cell is not shown.
		return !TextUtils.isEmpty(mWidget.getTitle());
	}

	/**
	 * Returns "true" if this widget has a header, or false otherwise.
	 */
	@Override
	boolean hasHeader() {
		// The intro text stands alone, with no header and no header separator.
		return false;
	}

	/**
	 * Returns "true" if this widget has the header separator, or false otherwise.
	 */
	@Override
	boolean hasHeaderSeparator() {
		return false;
	}

	/**
	 * Return "true" if the widget is a locale playlist, or false otherwise.
	 */
	@Override
	boolean isLocaleCell() {
		return false;
	}

	/**
	 * @see AbstractCell#getViewHolder(ViewGroup, LayoutInflater)
	 */
	@Override
	public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
		return new ViewHolderIntroPlaylist(APIUpgradeHelper.inflate(layoutInflater, R.layout.item_wall_widget_intro_playlist, parent));
	}

	/**
	 * @see AbstractCell#displayCell(RecyclerView.ViewHolder)
	 */
	@Override
	public void displayCell(RecyclerView.ViewHolder viewHolder) {
		((ViewHolderIntroPlaylist) viewHolder).textView.setText(APIUpgradeHelper.fromHtml(mWidget.getTitle()));
	}

	/**
	 * ViewHolder for intro playlist cell.
	 */
	public static class ViewHolderIntroPlaylist extends RecyclerView.ViewHolder {
		/**
		 * Displays the widget title.
		 */
		TextView textView;

		/**
		 * Constructor.
		 * 
		 * @param itemView
		 *            the item view.
		 */
		public ViewHolderIntroPlaylist(View itemView) {
			super(itemView);

			// This view holds the widget title that displayCell sets.
			this.textView = (TextView) itemView.findViewById(R.id.textView_title);
		}
	}
}
