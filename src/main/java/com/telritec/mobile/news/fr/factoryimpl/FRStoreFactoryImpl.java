/*
 * Sets up the French store screen. It inflates the header layout and binds its child views into a
 * HeaderViewHolder. It also supplies fixed layout flags, thumbnail widths from integer resources
 * and slash-separated dates. inflateHeaderView must be called before getHeaderViewHolder, because
 * the holder reads from the stored header view.
 */
package com.telritec.mobile.news.fr.factoryimpl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.HeaderViewHolder;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.interfaces.IStoreFactory;
import com.telritec.mobile.news.fr.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FRStoreFactoryImpl implements IStoreFactory {

    /**
     * Header of List
     */
    private View mHeaderView;

    @Override
    public View inflateHeaderView(LayoutInflater inflater) {
        mHeaderView = APIUpgradeHelper.inflate(inflater, R.layout.item_store_header);
        return mHeaderView;
    }

    @Override
    public HeaderViewHolder getHeaderViewHolder(Context context) {
        // Each lookup returns null if the header layout lacks that id. Each cast must match the
        // view's real type, or ClassCastException is thrown.
        final HeaderViewHolder holder = new HeaderViewHolder(context);
        holder.textViewNewspaperEdition = (TextView) mHeaderView.findViewById(R.id.textView_newspaper_edition);
        holder.textViewDate = (TextView) mHeaderView.findViewById(R.id.textView_date);
        holder.textViewListTitle = (TextView) mHeaderView.findViewById(R.id.textView_list_title);
        // The layout's download button is exposed as the holder's general header button.
        holder.buttonHeader = (Button) mHeaderView.findViewById(R.id.button_download);
        holder.imageViewItemThumbnail = (ImageView) mHeaderView.findViewById(R.id.imageView_thumbnail);
        holder.imageViewBackground = (ImageView) mHeaderView.findViewById(R.id.imageView_header_background);
        holder.viewItemMask = mHeaderView.findViewById(R.id.view_mask);
        holder.viewItemPending = mHeaderView.findViewById(R.id.view_pending);
        holder.viewItemDownloading = mHeaderView.findViewById(R.id.view_downloading);
        holder.textViewItemNbrSupplements = (TextView) mHeaderView.findViewById(R.id.textView_nbr_supplements);
        holder.buttonItemCancel = (Button) mHeaderView.findViewById(R.id.button_cancel);
        holder.buttonItemDelete = (Button) mHeaderView.findViewById(R.id.button_delete);
        return holder;
    }

    @Override
    public String getNewspaperTitle(Context context, REPNewspaper newspaper) {
        // The newspaper argument is ignored; every newspaper shows the app name as its title.
        return context.getString(R.string.app_name);
    }

    @Override
    public String getNewspaperEdition(Context context, REPNewspaper newspaper) {
        // Needs a non-null newspaper; the edition comes straight from its edition name.
        return newspaper.getEditionName();
    }

    @Override
    public boolean isHeaderItemThumbnailFull() {
        // Header thumbnails are always shown full, while list rows are fixed to draw no line
        // background.
        return true;
    }

    @Override
    public int getHeaderItemThumbnailWidth(Context context) {
        // Width comes from an integer resource, so it can differ per resource qualifier such as
        // screen size.
        return context.getResources().getInteger(R.integer.store_header__integer__width_itemThumbnail);
    }

    @Override
    public boolean hasListItemLineBackground() {
        return false;
    }

    @Override
    public boolean isListItemThumbnailFull() {
        return true;
    }

    @Override
    public int getListItemResId() {
        // List rows use the French store item layout.
        return R.layout.item_store_list_fr;
    }

    @Override
    public int getListItemThumbnailWidth(Context context) {
        return context.getResources().getInteger(R.integer.store_itemList__integer__width_thumbnail);
    }

    @Override
    public boolean hideEditionIfOnlyOne() {
        // The edition label is kept even when there is only one edition.
        return false;
    }

    @Override
    public String getHeaderViewDateFormatted(Date date) {
        // Pattern dd/MM/yyyy gives two-digit day and month and a four-digit year, separated by
        // slashes, using the locale from the shared AppConfigurator.
        return StringUtils.capitalize(new SimpleDateFormat("dd/MM/yyyy", AppConfigurator.getLocale()).format(date));
    }

    @Override
    public String getListItemDateFormatted(Date date) {
        // Same format as the header date, so list and header dates always match.
        return StringUtils.capitalize(new SimpleDateFormat("dd/MM/yyyy", AppConfigurator.getLocale()).format(date));
    }

}
