package com.telritec.mobile.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.utils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Permet de dessiner une liste de plusieurs colones
 *
 * @param <T> the type of the class T which contain each column
 */
public abstract class AbstractListColumnAdapter<T> extends BaseAdapter {

    /**
     * The items to draw in the grid.
     */
    public List<List<T>> mItems = new ArrayList<>();
    /**
     * The header to use as the first line.
     */
    private View mViewHeader;
    /**
     * The background resource of each line (-1 if none).
     */
    private int mBgLineResource = -1;
    /**
     * The on click listener.
     */
    private OnItemClickListener<T> mOnItemClickListener;
    /**
     * The on long click listener
     */
    private OnItemLongClickListener<T> mOnItemLongClickListener;

    /**
     * Découpe la liste en lignes de getColumnCount() éléments.
     * Si un header est défini, le premier élément est retiré de la liste et forme seul la première ligne.
     */
    public void setItems(List<T> items) {
        // Null or empty input clears the grid. getCount() then returns 0, but getItems() returns
        // null rather than an empty list.
        if (items == null || items.size() == 0) {
            mItems = null;
            notifyDataSetChanged();
            return;
        }

        mItems = new ArrayList<>();

        // The header only applies if setHeaderView() was called before this. The caller's list
        // loses its first element here, so it must be mutable.
        if (mViewHeader != null) {
            List<T> listHeader = new ArrayList<>(1);
            mItems.add(listHeader);
            listHeader.add(items.get(0));
            items.remove(0);
        }

        // Découpage de la liste en liste de liste
        List<T> itemInList = null;
        // For example, 7 items with 3 columns give rows of 3, 3 and 1. getColumnCount() must be
        // above 0, or the modulo throws.
        for (int i = 0; i < items.size(); i++) {
            if (i == 0 || i % getColumnCount() == 0) {
                itemInList = new ArrayList<>(getColumnCount());
                mItems.add(itemInList);
            }
            itemInList.add(items.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Permet d'afficher le header sur la vue
     *
     * @param view ignored if null
     */
    public void setHeaderView(View view) {
        // A null view is ignored, so once a header is set it cannot be removed.
        if (view != null) {
            mViewHeader = view;
        }
    }

    /**
     * Set the background of all the lines.
     *
     * @param resource the resource to use or -1 if no background.
     */
    public void setLineBackground(int resource) {
        mBgLineResource = resource;
    }

    public interface OnItemClickListener<T> {

        /**
         * Clique sur un des items.
         *
         * @param position the absolute position in the adapter.
         * @param item     the object item.
         */
        void onItemClicked(int position, T item);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener<T> {
        void onItemClicked(int position, T item);
    }

    protected abstract int getItemLayoutResourceId();

    protected abstract Object createViewHolder(View convertView);

    protected abstract void updateView(int position, View convertView, T item, Object viewHolder);

    // Abstract method
    public abstract int getColumnCount();

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public List<T> getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are never selectable as list items. Clicks reach callers only through the
        // per-column listeners set in getView().
        return false;
    }

    public List<List<T>> getItems() {
        return mItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Columns are built once per recycled row view. Reuse assumes getColumnCount() never
        // changes.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = APIUpgradeHelper.inflate(inflater, R.layout.item_line, parent);
            LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            // The weight sum equals the column count and each column has width 0 with weight 1, so
            // all columns get equal width.
            linearLayout.setWeightSum(getColumnCount());
            if (mBgLineResource != -1) {
                ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
                imageView.setImageDrawable(ContextCompat.getDrawable(parent.getContext(),
                        mBgLineResource));
            }
            // Ajout des colonnes
            for (int j = 0; j < getColumnCount(); j++) {
                View columnView = APIUpgradeHelper.inflate(inflater, getItemLayoutResourceId(), parent);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                linearParams.weight = 1;
                columnView.setLayoutParams(linearParams);

                // Utilisation du viewHolder (donné par ses fils)
                ViewHolder viewHolder = new ViewHolder();
                // The outer tag must stay on the column root. createViewHolder() must not call
                // setTag() on it, or the casts below fail.
                columnView.setTag(viewHolder);
                viewHolder.tag = createViewHolder(columnView);
                // The listener reads the item from the tag at click time, so it reports whatever
                // item the row was last bound to.
                columnView.setOnClickListener(v -> {
                    ViewHolder v2 = (ViewHolder) v.getTag();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(v2.itemAbsolutePosition, v2.item);
                    }

                });
                columnView.setOnLongClickListener(v -> {
                    ViewHolder v2 = (ViewHolder) v.getTag();
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemClicked(v2.itemAbsolutePosition, v2.item);
                        return true;
                    }
                    // Returning false leaves the long press unconsumed when no listener is set.
                    return false;
                });
                linearLayout.addView(columnView);
            }
        }

        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
        for (int j = 0; j < getColumnCount(); j++) {
            View columnView = linearLayout.getChildAt(j);
            List<T> items = getItem(position);
            if (j < items.size()) {
                columnView.setVisibility(View.VISIBLE);
                ViewHolder viewHolder = (ViewHolder) columnView.getTag();
                viewHolder.item = items.get(j);
                // For example, without a header, row 2, column 1 with 3 columns gives 7.
                viewHolder.itemAbsolutePosition = position * getColumnCount() + j
                        - (mViewHeader != null && position > 0 ? getColumnCount() - 1 : 0);
                updateView(viewHolder.itemAbsolutePosition, columnView, items.get(j),
                        viewHolder.tag);
            } else {
                if (columnView != null) {
                    // INVISIBLE keeps the empty cell's space in the last short row, so its columns
                    // stay aligned with the rows above.
                    columnView.setVisibility(View.INVISIBLE);
                }
            }
        }

        return convertView;
    }

    private class ViewHolder {

        /**
         * The tag object of the inflated column.
         */
        Object tag;
        /**
         * The absolute position inside the adapter.
         */
        int itemAbsolutePosition;
        /**
         * The orginally associated item.
         */
        T item;
    }
}
