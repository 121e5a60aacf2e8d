/*
 * Shows a section's articles in a nested list, skipping the leading articles that the PLAYLIST_UNE
 * widget already shows. canDisplayCell only lets the cell appear when that widget is registered in
 * WallWidgetsManager. onGetArticles reads that widget's getNbMaxArticles() to get the skip count.
 * It then gives the same count to LocaleSmartphoneAdapter so that click positions map back to the
 * full section list. The header and its separator are turned off.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.vdn.R;
import com.telritec.mobile.news.widget.DividerItemDecoration;
import com.telritec.vdn.adapter.section.VoixDuNordBaseSmartphoneAdapter;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;
import com.telritec.vdn.manager.WallWidgetsManager;

import java.util.List;

public class LocaleArticlesCell extends AbstractArticlesCell
{
    // ------------------------------------------
    // Header Methods
    // ------------------------------------------

    @Override
    boolean hasHeaderSeparator()
    {
        return false; // Disable playlist une région header separator
    }

    @Override
    boolean hasHeader()
    {
        return false; // Disable playlist une région header
    }

    /**
     * Left empty: taps on rows of the inner list are handled by
     * LocaleSmartphoneAdapter.onArticleSelected, which adds the skipped count to the row index.
     */
    @Override
    void onArticleSelected( final DPIArticle article )
    {
        // Nothing
    }

    @Override
    boolean isLocaleCell()
    {
        return false;
    }

    // ------------------------------------------
    // AbstractArticlesCell
    // ------------------------------------------

    public LocaleArticlesCell( final Activity activity, final WallWidget widget )
    {
        super( activity, widget );
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder( final ViewGroup parent, final LayoutInflater inflater )
    {
        // The layout must contain a RecyclerView with id recyclerView, which
        // ViewHolderArticlesLocale looks up.
        View view = APIUpgradeHelper.inflate( inflater, R.layout.item_wall_widget_locale_articles, parent );
        return new ViewHolderArticlesLocale( view );
    }

    /**
     * L'affichage de la cellule "Locale (UNE: liste)" dépend de la présence de la cellule "Locale (UNE:
     * carousel et liste d'article)".
     */
    @Override
    boolean canDisplayCell()
    {
        // onGetArticles reads this widget without a null check, so it relies on this returning
        // true first.
        return WallWidgetsManager.getWidget( WallWidget.WidgetType.PLAYLIST_UNE ) != null;
    }

    @Override
    void onGetArticles( DPISection section, List< DPIArticle > mDpiArticles )
    {
        // mViewHolder comes from the base class and is expected to be the holder built by
        // getViewHolder, so the cast holds.
        ViewHolderArticlesLocale viewHolder = (ViewHolderArticlesLocale) mViewHolder;

        int excludedArticles = WallWidgetsManager.getWidget( WallWidget.WidgetType.PLAYLIST_UNE ).getNbMaxArticles();
        // A new adapter is built on every call and replaces the previous one on the RecyclerView.
        VoixDuNordBaseSmartphoneAdapter adapter = new LocaleSmartphoneAdapter( mActivity, true, viewHolder.recyclerView, section, excludedArticles, false );
        viewHolder.recyclerView.setAdapter( adapter );
        // Each call adds one more divider decoration to the same RecyclerView, since
        // addItemDecoration stacks decorations.
        viewHolder.recyclerView.addItemDecoration( new DividerItemDecoration( mActivity ) );

        // On fait en sorte de retirer les articles qui font partie de la playlist une région
        List< DPIArticle > articles = mDpiArticles.subList( Math.min( excludedArticles, mDpiArticles.size() ), mDpiArticles.size() );

        // Math.min keeps the start index in range: with excludedArticles 5 and 12 articles the
        // list gets indices 5 to 11 (7 articles), and with only 3 articles it gets an empty list.
        // The sublist is a view backed by mDpiArticles.
        adapter.setArticles( articles );
    }

    /**
     * Holds the nested RecyclerView found in item_wall_widget_locale_articles.
     */
    private class ViewHolderArticlesLocale extends AbstractViewHolderWidget
    {
        // Layout
        public RecyclerView recyclerView;

        ViewHolderArticlesLocale( final View itemView )
        {
            super( itemView );

            // Layout
            this.recyclerView = (RecyclerView)itemView.findViewById( R.id.recyclerView );
        }
    }
}
