/*
 * Binds a list of comments to RecyclerView rows in one of two layouts, chosen once per adapter by
 * its smartphone or tablet context. setComments stores the list and a display limit, then redraws.
 * getItemCount reports that limit, not the list size. Both row kinds inflate the same item layout.
 * Only their holders differ in which text views they use. The tablet holder also fills a date,
 * hides an empty author and stripes the rows.
 */
package com.telritec.mobile.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIComment;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @SuppressWarnings("UnusedDeclaration")
    public static  String             TAG                     = CommentsAdapter.class.getSimpleName();
    private static final int                TYPE_COMMENT_SMART = 0;
    private static final int                TYPE_COMMENT_TAB   = 1;
    /**
     * Used only to resolve the tablet stripe colours.
     */
    private              Context            mContext;
    private              List<DPIComment>   mComments;
    /**
     * Row count shown. It is kept at min(list size, requested limit) by the private setComments.
     */
    private              int                mNbMaxComments;
    private              CommentsAdapterContext mAdapterContext;

    public CommentsAdapter(final Context context, final CommentsAdapterContext pAdapterContext) {
        super();
        this.mContext = context;
        this.mAdapterContext = pAdapterContext;
    }

    /**
     * The list must be non-null because its size is read. Passing its own size as the limit makes
     * every comment visible.
     */
    public void setComments(final List<DPIComment> pComments) {
        this.setComments(pComments, pComments.size());
    }

    /**
     * For example, 5 comments with a limit of 3 show 3 rows, and 5 comments with a limit of 10
     * show 5 rows. The limit never exceeds the list size, so binding never indexes past the end.
     */
    private void setComments(final List<DPIComment> pComments, final int pNbNbMaxCommentsComments) {
        this.mComments = pComments;

        int nbComments = pComments.size();
        if (nbComments < pNbNbMaxCommentsComments) {
            this.mNbMaxComments = nbComments;
        } else {
            this.mNbMaxComments = pNbNbMaxCommentsComments;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(final int position) {
        if (this.mComments != null) {
            // The comment's hash serves as the id. It is 0 when no list has been set.
            return this.mComments.get(position).hashCode();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the adapter context and not on the position, so every row of
        // one adapter uses the same holder class.
        if (CommentsAdapterContext.TABLET == this.mAdapterContext) {
            return TYPE_COMMENT_TAB;
        }
        return TYPE_COMMENT_SMART;
    }

    @Override
    public int getItemCount() {
        if (this.mComments != null) {
            // This is the capped count, so comments beyond mNbMaxComments are never bound.
            return this.mNbMaxComments;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup pParent, final int pViewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(pParent.getContext());
        final View view = APIUpgradeHelper
                        .inflate(layoutInflater, R.layout.item_comment, pParent);

        // The view type picks the holder, and the holder decides which views of the shared layout
        // it looks up.
        if (TYPE_COMMENT_TAB == pViewType) {
            return new TabletCommentViewHolder(view);
        }
        return new SmartphoneCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DPIComment comment = this.mComments.get(position);

        // The tag exposes the bound comment to code that only has the row view.
        holder.itemView.setTag(comment);

        if (holder instanceof TabletCommentViewHolder) {
            TabletCommentViewHolder tabletHolder = (TabletCommentViewHolder) holder;
            // The author line is hidden when both names are empty, or when the first name is null
            // or the literal text "null". Otherwise it is filled and made visible again, because a
            // recycled row may have been hidden.
            if (TextUtils.isEmpty(comment.getFirstName()) && TextUtils.isEmpty(comment.getLastName())) {
                tabletHolder.getTextViewAuthor().setVisibility(View.GONE);
            } else {
                if (comment.getFirstName() == null || comment.getFirstName().equals("null")) {
                    tabletHolder.getTextViewAuthor().setVisibility(View.GONE);
                } else {
                    // The name is formatted as "first last" with the app locale and rendered as
                    // HTML.
                    String authorName = String.format(AppConfigurator.getLocale(), "%s %s", comment.getFirstName(), comment.getLastName());
                    tabletHolder.getTextViewAuthor().setText(APIUpgradeHelper.fromHtml(authorName));
                    tabletHolder.getTextViewAuthor().setVisibility(View.VISIBLE);
                }
            }


            // The date and content are cleared first so that a recycled row does not keep the
            // previous comment's text when these fields are empty.
            tabletHolder.getTextViewDate().setText(null);
            tabletHolder.getTextViewContent().setText(null);
            if (!TextUtils.isEmpty(comment.getPublicationDateFormatted()) || !TextUtils.isEmpty(comment.getPublicationDateFormatted())) {
                tabletHolder.getTextViewDate()
                             .setText(APIUpgradeHelper.fromHtml(comment.getPublicationDateFormatted()));
            }

            if (!TextUtils.isEmpty(comment.getContent())) {
                tabletHolder.getTextViewContent().setText(APIUpgradeHelper.fromHtml(comment.getContent()));
            }

            // Gestion du background
            if (position % 2 == 0) {
                // Even positions are white and odd positions are grey1. For example, rows 0, 1 and
                // 2 come out white, grey and white.
                tabletHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            } else {
                tabletHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, com.telritec.mobile.utils.R.color.grey1));
            }
        } else {
            SmartphoneCommentViewHolder smartphoneHolder = (SmartphoneCommentViewHolder) holder;
            // Both fields are reset before binding because holders are recycled.
            smartphoneHolder.getTextViewContent().setText(null);
            smartphoneHolder.getTextViewLabel().setText(null);
            if (!TextUtils.isEmpty(comment.getContent())) {
                smartphoneHolder.getTextViewContent().setText(APIUpgradeHelper.fromHtml(comment.getContent()));
            }
            // The label is set only when some name is present and the first name is neither null
            // nor "null". Otherwise it stays cleared but still visible, unlike the tablet author
            // line.
            if (!TextUtils.isEmpty(comment.getFirstName()) || !TextUtils.isEmpty(comment.getLastName())) {
                if (comment.getFirstName() != null && !comment.getFirstName().equals("null")) {
                    String authorName = String.format(AppConfigurator.getLocale(), "%s %s", comment.getFirstName(), comment.getLastName());
                    smartphoneHolder.getTextViewLabel().setText(APIUpgradeHelper.fromHtml(authorName));
                }
            }
        }
    }

    /**
     * Fixed at construction. It selects the row layout for the adapter's whole life.
     */
    public enum CommentsAdapterContext {
        SMARTPHONE, TABLET
    }

    /**
     * Reads the label and the summary text from the shared comment layout.
     */
    private class SmartphoneCommentViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextViewLabel;
        private TextView mTextViewContent;

        SmartphoneCommentViewHolder(final View pView) {
            super(pView);

            this.mTextViewLabel = (TextView) pView.findViewById(R.id.textView_label);
            this.mTextViewContent = (TextView) pView.findViewById(R.id.textView_chapo);
        }

        private TextView getTextViewContent() {
            return this.mTextViewContent;
        }

        private TextView getTextViewLabel() {
            return this.mTextViewLabel;
        }
    }

    /**
     * Reads the author, the date and the summary text from the shared comment layout.
     */
    private class TabletCommentViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextViewAuthor;
        private TextView mTextViewDate;
        private TextView mTextViewContent;

        TabletCommentViewHolder(final View pView) {
            super(pView);

            this.mTextViewAuthor = (TextView) pView.findViewById(R.id.textView_author);
            this.mTextViewDate = (TextView) pView.findViewById(R.id.textView_date);
            this.mTextViewContent = (TextView) pView.findViewById(R.id.textView_chapo);
        }

        private TextView getTextViewAuthor() {
            return this.mTextViewAuthor;
        }

        public TextView getTextViewDate() {
            return this.mTextViewDate;
        }

        private TextView getTextViewContent() {
            return this.mTextViewContent;
        }
    }
}
