/*
 * Configures the store screen with layout ids, full-width thumbnails whose widths come from
 * integer resources, and dates formatted as full weekday, day and full month name in
 * AppConfigurator's locale. inflateHeaderView stores the inflated header in a field, and
 * getHeaderViewHolder looks up every child view from that field, so the header must be inflated
 * before the holder is requested. Newspaper title and edition are both split by regular expression
 * out of the newspaper's edition name. The title falls back to the app name and the edition to the
 * raw edition name when no match is found.
 */
package com.telritec.mobile.news.factory.impl.store;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.HeaderViewHolder;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.interfaces.IStoreFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BEStoreFactoryImpl implements IStoreFactory {

    /**
     * Log tag handed to ExceptionHelper when matchRegex fails.
     */
    private static final String TAG = BEStoreFactoryImpl.class.getSimpleName();

    /**
     * Null until inflateHeaderView runs, so calling getHeaderViewHolder first throws
     * NullPointerException; each inflation replaces it.
     */
    private View mHeaderView;

    @Override
    public int getListItemResId() {
        return R.layout.item_store_list;
    }

    @Override
    public boolean isListItemThumbnailFull() {
        return true;
    }

    @Override
    public int getListItemThumbnailWidth(Context context) {
        return context.getResources().getInteger(R.integer.store_itemList__integer__width_thumbnail);
    }

    @Override
    public String getListItemDateFormatted(Date date) {
        // A new SimpleDateFormat is built on each call, with EEEE giving the full weekday name and
        // MMMM the full month name.
        return StringUtils.capitalize(new SimpleDateFormat("EEEE d MMMM", AppConfigurator.getLocale()).format(date));
    }

    @Override
    public boolean hasListItemLineBackground() {
        return false;
    }

    @Override
    public boolean hideEditionIfOnlyOne() {
        return true;
    }

    @Override
    public boolean isHeaderItemThumbnailFull() {
        return true;
    }

    @Override
    public int getHeaderItemThumbnailWidth(Context context) {
        return context.getResources().getInteger(R.integer.store_header__integer__width_itemThumbnail);
    }

    @Override
    public String getHeaderViewDateFormatted(Date date) {
        // Uses the same pattern as the list items, so header and list show dates in one form.
        return StringUtils.capitalize(new SimpleDateFormat("EEEE d MMMM", AppConfigurator.getLocale()).format(date));
    }

    @Override
    public View inflateHeaderView(LayoutInflater inflater) {
        // The holder built later reads from this stored view, so it belongs to the most recently
        // inflated header.
        mHeaderView = APIUpgradeHelper.inflate(inflater,
                R.layout.item_store_header);
        return mHeaderView;
    }

    @Override
    public HeaderViewHolder getHeaderViewHolder(Context context) {
        HeaderViewHolder holderView = new HeaderViewHolder(context);
        holderView.buttonEdition = ((Button) mHeaderView.findViewById(R.id.button_edition));

        // The color is read from the utils module's resources, not this module's R.
        int primaryColor = ContextCompat.getColor(context, com.telritec.mobile.utils.R.color.primary_color);
        // The text tint is set for every context; the background tint and a second, plain-int text
        // color are applied only when the context is an Activity.
        holderView.buttonEdition.setTextColor(ColorStateList.valueOf(primaryColor));
        if(context instanceof Activity){
            holderView.buttonEdition.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
            holderView.buttonEdition.setTextColor(primaryColor);
        }

        // Each lookup casts without a check, so the header layout must give each id the matching
        // widget type or a ClassCastException is thrown; an id absent from the layout leaves that
        // field null.
        holderView.title = ((TextView) mHeaderView.findViewById(R.id.textView_title));
        holderView.separator = mHeaderView.findViewById(R.id.view_separator);
        holderView.textViewNewspaperTitle = ((TextView) mHeaderView.findViewById(R.id.textView_newspaper_title));
        holderView.textViewNewspaperEdition = ((TextView) mHeaderView
                .findViewById(R.id.textView_newspaper_edition));
        holderView.textViewDate = ((TextView) mHeaderView.findViewById(R.id.textView_date));
        holderView.textViewListTitle = ((TextView) mHeaderView.findViewById(R.id.textView_list_title));
        holderView.buttonHeader = ((Button) mHeaderView.findViewById(R.id.button_download));
        holderView.imageViewItemThumbnail = ((ImageView) mHeaderView
                .findViewById(R.id.imageView_thumbnail));
        holderView.viewItemMask = mHeaderView.findViewById(R.id.view_mask);
        holderView.viewItemPending = mHeaderView.findViewById(R.id.view_pending);
        holderView.viewItemDownloading = mHeaderView.findViewById(R.id.view_downloading);
        holderView.viewSeparatorHeader = mHeaderView.findViewById(R.id.view_separator_header);
        holderView.textViewItemNbrSupplements = ((TextView) mHeaderView
                .findViewById(R.id.textView_nbr_supplements));
        holderView.buttonItemCancel = ((Button) mHeaderView.findViewById(R.id.button_cancel));
        holderView.buttonItemDelete = ((Button) mHeaderView.findViewById(R.id.button_delete));
        return holderView;
    }

    @Override
    public String getNewspaperTitle(Context context, REPNewspaper newspaper) {
        // The greedy group runs up to the last blank followed by '(': "Paper (North)" gives
        // "Paper", and "A (B) (C)" gives "A (B)".
        String title = matchRegex(newspaper, "^(.*)\\p{Blank}\\(");
        // No match, or a null or empty edition name, gives null, and the app name is shown
        // instead.
        if(TextUtils.isEmpty(title)){
            title = context.getString(R.string.app_name);
        }
        return title;
    }

    @Override
    public String getNewspaperEdition(Context context, REPNewspaper newspaper) {
        // The greedy group runs from the first '(' to the last ')': "Paper (North)" gives "North",
        // and "A (B) (C)" gives "B) (C".
        String edition = matchRegex(newspaper, "\\((.*)\\)");
        if(TextUtils.isEmpty(edition)){
            // Falls back to the whole edition name, which may itself be null or empty.
            edition = newspaper.getEditionName();
        }
        return edition;
    }

    private String matchRegex(REPNewspaper newspaper, String regex){
        // A null or empty name skips matching entirely and the method returns null.
        if (!TextUtils.isEmpty(newspaper.getEditionName())) {
            try {
                // The pattern is compiled again on every call.
                Pattern p = Pattern.compile(regex); // the pattern to search for
                Matcher m = p.matcher(newspaper.getEditionName());
                // find matches anywhere in the name, so only the title pattern's ^ anchor ties a
                // match to the start.
                if (m.find()) {
                    // Group 1 can be an empty string, such as "(North)" for the title pattern with
                    // a leading blank, which the callers treat as no match.
                    return m.group(1);
                }
            } catch (Exception e) {
                // Any exception is passed to ExceptionHelper and the method then returns null.
                ExceptionHelper.handleException(TAG, e, true);
            }
        }
        return null;
    }
}
