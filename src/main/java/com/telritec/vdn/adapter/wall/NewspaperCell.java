/*
 * Shows the daily newspaper widget. The shared layout work is handed to
 * LayoutHelper.displayWidgetNewspaper. The cell then fills a date line from the daily newspaper
 * date stored in preferences. canDisplayCell hides the cell while that stored value is 0. The
 * header and its separator are turned off.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.viewholder.ViewHolderWidgetNewspaper;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.WallWidget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewspaperCell extends AbstractCell
{
    // ------------------------------------------
    // Header Methods
    // ------------------------------------------

    @Override
    boolean hasHeaderSeparator()
    {
        return false; // Disable
    }

    @Override
    boolean hasHeader()
    {
        return false; // Disable
    }

    @Override
    boolean isLocaleCell()
    {
        return false;
    }

    // ------------------------------------------
    // AbstractCell
    // ------------------------------------------

    public NewspaperCell( final Activity mActivity, final WallWidget mWidget )
    {
        super( mActivity, mWidget );
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder( final ViewGroup parent, final LayoutInflater inflater )
    {
        View view = APIUpgradeHelper.inflate( inflater, R.layout.item_wall_widget_newspaper, parent );
        // Uses the shared ViewHolderWidgetNewspaper rather than an inner holder class; its
        // textViewDate is filled below.
        return new ViewHolderWidgetNewspaper( view );
    }

    @Override
    public void displayCell( final RecyclerView.ViewHolder holder )
    {
        final ViewHolderWidgetNewspaper viewHolder = (ViewHolderWidgetNewspaper)holder;

        // Shared newspaper rendering runs first; this method then sets only the date text.
        LayoutHelper.displayWidgetNewspaper( mActivity, viewHolder );

        // Pattern gives the full weekday name, day of month without padding and full month name,
        // in the locale from AppConfigurator.
        final SimpleDateFormat sdf = new SimpleDateFormat( "EEEE d MMMM", AppConfigurator.getLocale() );
        // The stored preference is read as milliseconds since the epoch by the Date constructor.
        Date date = new Date( PreferencesManager.getPrefNewspapersDailyNewspaperDate( mActivity ) );
        final String dateStr = sdf.format( date ).toUpperCase();


        // The date is upper-cased and then lower-cased, so the inserted text is lower case. The
        // format call uses AppHelper's locale, while the date formatter uses AppConfigurator's.
        String originalText = String.format( AppHelper.getLocale( mActivity ), mActivity.getString( R.string.itemWallWidgetNewspaper_text ), dateStr.toLowerCase() );
        // The string resource may contain markup, rendered by Html.fromHtml.
        viewHolder.textViewDate.setText( Html.fromHtml( originalText ) );
    }

    @Override
    boolean canDisplayCell()
    {
        // A stored value of 0 counts as no newspaper date, which keeps the cell from showing.
        return PreferencesManager.getPrefNewspapersDailyNewspaperDate( mActivity ) != 0;
    }
}
