package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

/**
 * Class used to display a citation cell.
 */
public class CitationCell extends AbstractSingleArticleCell {
	/**
	 * The classname used for the logs.
	 */
	private static String TAG = CitationCell.class.getSimpleName();

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            the activity.
	 * @param widget
	 *            the wall widget.
	 */
	public CitationCell(Activity activity, WallWidget widget) {
		super(activity, widget);
	}

	/**
	 * Creates the view holder of the citation cell.
	 */
	@Override
	public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
		return new CitationViewHolder(APIUpgradeHelper.inflate(layoutInflater, R.layout.item_wall_widget_citation, parent));
	}

	/**
	 * Called when the article has been collected.
	 */
	@Override
	void onGetArticle(DPIArticle article) {
		try {
			// Newlines are removed first because "." in the pattern does not match line
			// terminators without DOTALL.
			String body = article.getBody().replace("\n", "");
			// Group 1 is the quote and group 2 the author paragraph. The groups are greedy, so
			// with several quote blocks group 1 runs to the last closing quote tag.
			Pattern pattern = Pattern.compile("<quote>(.*)</quote>.*<p class=\"author\">(.*)</p>");
			Matcher matcher = pattern.matcher(body);
			if (matcher.find()) {
				CitationViewHolder viewHolder = (CitationViewHolder) mViewHolder;
				String quote = matcher.group(1).trim();
				// Author markup is reduced to plain text. The quote keeps any tags it contains.
				String author = Jsoup.clean(matcher.group(2), Whitelist.none()).trim();
				// Text is set only when both parts are non-empty. Otherwise the views keep their
				// previous content.
				if (!TextUtils.isEmpty(quote) && !TextUtils.isEmpty(author)) {
					viewHolder.textViewCitation.setText(String.format("« %s »", quote));
					viewHolder.textViewAuthor.setText(author);
				}
			}
		} catch (Exception e) {
			ExceptionHelper.handleException(TAG, e, true);
		}
		// Set even when nothing matched or parsing threw, so the cell always counts as built.
		mHasBuilt = true;
	}

	/**
	 * Call when an article has been selected.
	 */
	@Override
	void onArticleSelected(DPIArticle selectedArticle) {
		// There is no action yet for citation article.
	}

	/**
	 * @see AbstractArticlesCell#canDisplayCell()
	 */
	@Override
	protected boolean canDisplayCell() {
		return true;
	}

	/**
	 * Returns "true" if this widget has a header, or false otherwise.
	 */
	@Override
	public boolean hasHeader() {
		return true;
	}

	/**
	 * Returns "true" if this widget has the header separator, or false otherwise.
	 */
	@Override
	public boolean hasHeaderSeparator() {
		return true;
	}

	/**
	 * Return "true" if the widget is a locale playlist, or false otherwise.
	 */
	@Override
	boolean isLocaleCell() {
		return false;
	}

	/**
	 * ViewHolder for citation cell.
	 */
	private class CitationViewHolder extends AbstractViewHolderWidget {
		TextView textViewCitation;
		TextView textViewAuthor;

		/**
		 * Constructor.
		 * 
		 * @param itemView
		 *            the item view.
		 */
		CitationViewHolder(View itemView) {
			super(itemView);

			this.textViewCitation = (TextView) itemView.findViewById(R.id.textView_citation);
			this.textViewAuthor = (TextView) itemView.findViewById(R.id.textView_author);
		}
	}
}
