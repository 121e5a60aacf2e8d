/*
 * Static helpers that fill article list items, section widgets, galleries and headers from
 * DPIArticle, DPIWidget and DPISection data, mostly by setting text, images and visibility on
 * views or view holders passed in. Most display methods return early when the target view is null,
 * and switch it to VISIBLE or GONE depending on whether the matching article field has content.
 * Several widget methods build on the per-field helpers: displayWidgetArticle and
 * displayGalleryItem call displayTitle, displaySubscriberOnly, displayPlayIcon and
 * displayPublicationDate. Playlist and favorites widgets attach horizontal RecyclerView adapters,
 * and playlists add a scroll listener that sends analytics events. Event-widget article clicks
 * route to onArticleTemplateSectionClicked, which opens an external URL or starts
 * SingleArticleActivity with the article.
 */
package com.telritec.mobile.news.helper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.ui.DrawableHelper;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.util.AssetsHelper;
import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.SingleArticleActivity;
import com.telritec.mobile.news.adapter.WidgetFavoritesAdapter;
import com.telritec.mobile.news.adapter.WidgetPlaylistAdapter;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.BookmarkEventSource;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPIPlaylistStyle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.entity.viewholder.ViewHolderGallery;
import com.telritec.mobile.news.entity.viewholder.ViewHolderWidgetNewspaper;
import com.telritec.mobile.news.factory.builder.AnalyticsFactory;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.helper.communication.UriHelper;
import com.telritec.mobile.news.helper.dpi.DPIHelper;
import com.telritec.mobile.news.interfaces.ISectionTemplateAdapter;
import com.telritec.mobile.news.listener.OnArticleTemplateClickListener;
import com.telritec.mobile.news.listener.OnItemSectionFavoriteClickListener;
import com.telritec.mobile.news.listener.PictureLoadingListener;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.manager.dpi.FavoritesManager;
import com.telritec.mobile.news.manager.replica.ReplicaManager;
import com.telritec.mobile.news.newspaper.ReplicaUtilsKt;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import viewpagerindicator.CirclePageIndicator;

/**
 * Helper class for article layout actions
 */
public class LayoutHelper {


    //UI Text Management
    //------------------
    public static void displayTitle(Context context, DPIArticle article, ViewHolderArticle viewHolder) {
        // Delegates with the holder's title view, no HTML stripping and a background of 0, which
        // the full overload treats as no background span; the holder itself must not be null.
        displayTitle(context, article, viewHolder.textViewTitle, false, 0);
    }

    /**
     * Same as the full overload with no background span.
     */
    public static void displayTitle(Context context, DPIArticle article, TextView textView, boolean stripHtml) {
        displayTitle(context, article, textView, stripHtml, 0);
    }

    /**
     * Same as the full overload without HTML stripping; textBackgroundColor is a color resource
     * id, not a resolved ARGB value.
     */
    public static void displayTitle(Context context, DPIArticle article, TextView textView, int textBackgroundColor) {
        displayTitle(context, article, textView, false, textBackgroundColor);
    }

    /**
     * Renders the article title as HTML into textView. A non-zero background resource paints a
     * highlight over the whole title and forces white text. Otherwise, when the article carries a
     * rating, plain span tags in the title get the rating color. A null article hides the view.
     */
    public static void displayTitle(Context context, DPIArticle article, TextView textView, boolean stripHtml, int textBackgroundColor) {
        if (textView != null) {
            if (article != null) {
                // The fore-title is used only when the title is null; an empty title string is
                // kept, not replaced.
                String title = article.getTitle() == null ? article.getForeTitle() : article.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // Strip all html tags
                    if (stripHtml) {
                        // Whitelist.none() drops every tag and keeps only the text, so fromHtml
                        // below has no markup left to render.
                        title = Jsoup.clean(title, Whitelist.none());
                    }
                    // Manage background
                    if (textBackgroundColor != 0) {
                        // The span is applied to the converted Spanned text, so its range is the
                        // visible character count, not the raw HTML length.
                        Spanned text = APIUpgradeHelper.fromHtml(title);
                        Spannable spannable = new SpannableString(text);
                        // Set background color
                        spannable.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, textBackgroundColor)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannable);
                        textView.setTextColor(Color.WHITE);
                    }
                    else {
                        // Add color to the rating span in title
                        if (article.getRatingMax() > 0) {
                            // Only the exact opening tag "<span>" is matched; spans that already
                            // carry attributes are left as they are.
                            String ratingMeta = "<span>";
                            // Masking with 0x00FFFFFF drops the alpha byte so the hex string is a
                            // CSS RGB value, e.g. 0xFFE53935 becomes 0xE53935, written as
                            // "e53935".
                            int color = ContextCompat.getColor(context, R.color.article__bgColor__rating) & 0x00FFFFFF;
                            String colorView = String.format("<span style=\"color:#%s\">", Integer.toHexString(color));
                            // String.replace swaps every occurrence, so each bare span in the
                            // title gets the rating color.
                            title = title.replace(ratingMeta, colorView);
                            textView.setText(APIUpgradeHelper.fromHtml(title));
                        }
                        else {
                            // Simple text
                            textView.setText(APIUpgradeHelper.fromHtml(title));
                        }
                    }
                    textView.setVisibility(View.VISIBLE);
                }
                else {
                    textView.setText(APIUpgradeHelper.fromHtml(title));
                    textView.setVisibility(View.GONE);
                }
                textView.setVisibility(View.VISIBLE);
            }
            else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the chapo (optionally stripped of tags) as HTML. When the article or its chapo is
     * missing, the view is hidden only if hideIfEmpty is true; otherwise its text and visibility
     * are left untouched.
     */
    public static void displayChapo(DPIArticle article, TextView textView, boolean hideIfEmpty, boolean stripHtml) {
        if (textView != null) {
            if (article != null && !TextUtils.isEmpty(article.getChapo())) {
                String chapo = article.getChapo();
                // Strip all html tags
                if (stripHtml) {
                    chapo = Jsoup.clean(chapo, Whitelist.none());
                }
                textView.setVisibility(View.VISIBLE);
                textView.setText(APIUpgradeHelper.fromHtml(chapo));
            }
            else {
                if (hideIfEmpty) {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The hide flag takes precedence over any data. A non-null simpleDateFormat formats the raw
     * publication date; otherwise the article's preformatted string is used. Both go through
     * fromHtml, and a missing date hides the view.
     */
    public static void displayPublicationDate(DPIArticle article, TextView textView, boolean hide, SimpleDateFormat simpleDateFormat) {
        if (textView != null) {
            if (hide) {
                textView.setVisibility(View.GONE);
            }
            else if (article != null && article.getPublicationDate() != null) {
                textView.setVisibility(View.VISIBLE);
                if (simpleDateFormat != null) {
                    String date = simpleDateFormat.format(article.getPublicationDate());
                    textView.setText(APIUpgradeHelper.fromHtml(date));
                }
                else {
                    String date = article.getPublicationDateFormatted();
                    textView.setText(APIUpgradeHelper.fromHtml(date));
                }
            }
            else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the publication date and an optional uppercased section label, e.g. "09:05  |
     * SPORT". When the conditions fail, the meta view is not hidden, so its previous state stays.
     */
    public static void displayMeta(DPIArticle article, ViewHolderArticle viewHolder, boolean showOnlyTime) {
        if (article != null && viewHolder.textViewMeta != null && article.getPublicationDate() != null) {
            Calendar publicationDateCalendar = new GregorianCalendar();
            Calendar currentDateCalendar = new GregorianCalendar();
            currentDateCalendar.setTime(new Date());
            publicationDateCalendar.setTime(article.getPublicationDate());
            String datePattern = "dd MMM";
            // The time-only pattern is chosen only when showOnlyTime is set and both calendars
            // report the same DAY_OF_YEAR; otherwise the pattern is day plus short month, e.g. "12
            // mars" in a French locale.
            if (showOnlyTime && currentDateCalendar.get(Calendar.DAY_OF_YEAR) == publicationDateCalendar.get(Calendar.DAY_OF_YEAR)) {
                datePattern = "HH:mm";
            }
            // The formatter is created per call with the configured app locale, so month names
            // follow AppConfigurator rather than the device default.
            String date = new SimpleDateFormat(datePattern, AppConfigurator.getLocale()).format(article.getPublicationDate());
            String sectionMetaLabel = LookAndFeelFactory.getInstance().getSectionMetaLabel(article);
            if (!TextUtils.isEmpty(sectionMetaLabel)) {
                viewHolder.textViewMeta.setText(String.format("%s  |  %s", date, sectionMetaLabel.toUpperCase()));
            }
            else {
                viewHolder.textViewMeta.setText(date);
            }
            viewHolder.textViewMeta.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the source only when both the text and the view exist; it never hides the view, and
     * the article must not be null because it is dereferenced first.
     */
    public static void displaySource(DPIArticle article, ViewHolderArticle viewHolder) {
        if (article.getSource() != null && viewHolder.textViewSource != null) {
            viewHolder.textViewSource.setText(article.getSource());
            viewHolder.textViewSource.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the fore-title as HTML, or hides the view when the article or its fore-title is
     * missing or empty.
     */
    public static void displayForetitle(DPIArticle article, TextView textView) {
        if (textView != null) {
            if (article != null && !TextUtils.isEmpty(article.getForeTitle())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(APIUpgradeHelper.fromHtml(article.getForeTitle()));
            }
            else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits the article's package layout into a configured prefix and the remaining label, each
     * in its own view. Example: prefixes ["EXCLU "] and layout "EXCLU Vidéo" give the prefix
     * "EXCLU " and the label "Vidéo". With the play icon enabled, that label is then suppressed
     * because "vidéo" matches.
     */
    public static void displayPackageLayout(Context context, DPIArticle article, ViewHolderArticle viewHolder, float textSize, int verticalPaddingDp, int horizontalPaddingDp) {
        if (viewHolder.textViewPackageLayoutPrefix != null && viewHolder.textViewPackageLayoutLabel != null) {
            // The prefix list is iterated with size(), so the configurator must return a non-null
            // list.
            List<String> prefixes = AppConfigurator.getNewsArticlePackageLayoutPrefixes(context);
            // Article exists and has a non empty package layout
            if (article != null && !TextUtils.isEmpty(article.getPackageLayout())) {
                boolean foundPrefix = false;
                String matchedPrefix = "";
                // The !foundPrefix condition stops the loop at the first configured prefix
                // contained anywhere in the layout, so list order decides which prefix wins.
                for (int index = 0; index < prefixes.size() && !foundPrefix; index++) {
                    String prefix = prefixes.get(index);
                    // Prefix found, show it in its own view
                    if (article.getPackageLayout().contains(prefix)) {
                        foundPrefix = true;
                        matchedPrefix = prefix;
                        viewHolder.textViewPackageLayoutPrefix.setVisibility(View.VISIBLE);
                        viewHolder.textViewPackageLayoutPrefix.setTextSize(textSize);
                        viewHolder.textViewPackageLayoutPrefix.setText(AppConfigurator.isNewsArticlePackageLayoutUppercaseEnabled(context) ? prefix.toUpperCase() : prefix);
                    }
                }
                // When no prefix matched, the whole layout becomes the label and the prefix view's
                // visibility is not changed.
                String packageLayoutLabel = article.getPackageLayout();
                // Remove prefix from package layout label
                if (foundPrefix) {
                    // Removes every occurrence of the matched prefix, as configured.
                    packageLayoutLabel = article.getPackageLayout().replace(matchedPrefix, "");
                }
                // An empty label means the layout consisted only of the prefix, so the label view
                // is hidden.
                if (!packageLayoutLabel.isEmpty()) {
                    // Check if we must not display label
                    if (!(packageLayoutLabel.equalsIgnoreCase("video") || packageLayoutLabel.equalsIgnoreCase("vid\u00e9o")) || !AppConfigurator.isNewsArticlePlayIconEnabled(context)) {
                        viewHolder.textViewPackageLayoutLabel.setVisibility(View.VISIBLE);
                        viewHolder.textViewPackageLayoutLabel.setTextSize(textSize);
                        viewHolder.textViewPackageLayoutLabel.setText(AppConfigurator.isNewsArticlePackageLayoutUppercaseEnabled(context) ? packageLayoutLabel.toUpperCase() : packageLayoutLabel);
                    }
                }
                else {
                    viewHolder.textViewPackageLayoutLabel.setVisibility(View.GONE);
                }
                // horizontalPaddingDp is converted and applied to all four sides of both text
                // views.
                int pixelPadding = WindowHelper.convertDpToPixel(context, horizontalPaddingDp);
                viewHolder.textViewPackageLayoutPrefix.setPadding(pixelPadding, pixelPadding, pixelPadding, pixelPadding);
                viewHolder.textViewPackageLayoutLabel.setPadding(pixelPadding, pixelPadding, pixelPadding, pixelPadding);
                // The container padding uses verticalPaddingDp on all four sides and is applied
                // only if the prefix view currently has a parent.
                ViewGroup layout = (ViewGroup) viewHolder.textViewPackageLayoutPrefix.getParent();
                if (layout != null) {
                    pixelPadding = WindowHelper.convertDpToPixel(context, verticalPaddingDp);
                    layout.setPadding(pixelPadding, pixelPadding, pixelPadding, pixelPadding);
                }
            }
            else {
                viewHolder.textViewPackageLayoutPrefix.setVisibility(View.GONE);
                viewHolder.textViewPackageLayoutLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the main destination name in upper case, or hides the view when it is missing.
     */
    public static void displayDestination(DPIArticle article, ViewHolderArticle viewHolder) {
        if (viewHolder.textViewDestination != null) {
            if (article != null && !TextUtils.isEmpty(article.getMainDestinationName())) {
                viewHolder.textViewDestination.setVisibility(View.VISIBLE);
                viewHolder.textViewDestination.setText(article.getMainDestinationName().toUpperCase());
            }
            else {
                viewHolder.textViewDestination.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Always makes the ranking view visible when present; %d formats the integer with the device's
     * default locale.
     */
    public static void displayRanking(ViewHolderArticle viewHolder, int ranking, float textSize) {
        if (viewHolder.textViewRanking != null) {
            viewHolder.textViewRanking.setVisibility(View.VISIBLE);
            viewHolder.textViewRanking.setTextSize(textSize);
            viewHolder.textViewRanking.setText(String.format(Locale.getDefault(), "%d", ranking));
        }
    }

    public static void displayFavoriteIcon(Context context, DPIArticle article, ViewHolderArticle viewHolder, BookmarkEventSource bookmarkEventSource) {
        displayFavoriteIcon(context, article, viewHolder.imageViewFavorite, bookmarkEventSource);
    }

    /**
     * A filled, tinted icon marks an article already in favorites, and the outline add icon marks
     * the others. The click listener is replaced on every call and is given this image view, the
     * article and the event source.
     */
    public static void displayFavoriteIcon(Context context, DPIArticle article, ImageView imageButtonFavorite, BookmarkEventSource bookmarkEventSource) {
        if (imageButtonFavorite != null && article != null) {
            imageButtonFavorite.setVisibility(View.VISIBLE);
            if (FavoritesManager.contains(article.getArticleId())) {
                DrawableHelper.tintImageView(context, imageButtonFavorite, R.drawable.ic_item_article_favorite_added, R.color.article_item__bgColor__favoriteIcon);
            }
            else {
                imageButtonFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_item_article_favorite_add));
            }
            imageButtonFavorite.setOnClickListener(new OnItemSectionFavoriteClickListener(context, imageButtonFavorite, article, bookmarkEventSource));
        }
    }

    /**
     * Overwrites the title text with the plain title prefixed by six spaces, so it must run after
     * displayTitle, and the title is no longer rendered as HTML. An empty title hides the icon.
     */
    public static void displayFrontIcon(Context context, DPIArticle article, ViewHolderArticle viewHolder, int iconDrawable) {
        if (viewHolder.imageViewFrontIcon != null) {
            if (!TextUtils.isEmpty(article.getTitle()) && viewHolder.textViewTitle != null) {
                viewHolder.imageViewFrontIcon.setVisibility(View.VISIBLE);
                viewHolder.imageViewFrontIcon.setImageDrawable(context.getResources().getDrawable(iconDrawable));
                viewHolder.textViewTitle.setText(String.format("      %s", article.getTitle()));
            }
            else {
                viewHolder.imageViewFrontIcon.setVisibility(View.GONE);
            }
        }
    }

    public static void displayRating(DPIArticle article, ViewHolderArticle viewHolder) {
        displayRating(article, viewHolder.ratingBar);
    }

    /**
     * Both numStars and max are set to ratingMax, so one progress unit equals one star; e.g.
     * ratingMax 5 and ratingCurrent 3 fill three of five stars.
     */
    public static void displayRating(DPIArticle article, RatingBar ratingBar) {
        if (ratingBar != null) {
            try {
                if (article.getRatingMax() > 0) {
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setNumStars(article.getRatingMax());
                    ratingBar.setMax(article.getRatingMax());
                    ratingBar.setProgress(article.getRatingCurrent());
                    // Returning true consumes every touch event, which keeps the bar display-only.
                    ratingBar.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
                else {
                    // A ratingMax of 0 or less hides the bar. Any exception, such as one from a
                    // null article, is caught and leaves the bar as it was.
                    ratingBar.setVisibility(View.GONE);
                }
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * When the subscriber mark is enabled, the mark is shown for articles without free access and
     * hidden for free ones. With the feature off, the layout is not touched.
     */
    public static void displaySubscriberOnly(Context context, DPIArticle article, ViewHolderArticle viewHolder) {
        if (viewHolder.linearLayoutSubscribers != null && AppConfigurator.isNewsArticleSubscribersMarkEnabled(context)) {
            if (!article.isFreeAccess()) {
                viewHolder.linearLayoutSubscribers.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.linearLayoutSubscribers.setVisibility(View.GONE);
            }
        }
    }

    public static void displayPlayIcon(Context context, DPIArticle article, ViewHolderArticle viewHolder) {
        if (viewHolder.linearLayoutPlayIcon != null && AppConfigurator.isNewsArticlePlayIconEnabled(context)) {
            // && binds tighter than ||, so the icon shows when the package layout equals
            // video/vidéo ignoring case, or when the body HTML contains the gr-media--video class.
            if (article.getPackageLayout() != null && (article.getPackageLayout().equalsIgnoreCase("video") || article.getPackageLayout().equalsIgnoreCase("vid\u00e9o"))
                    || (article.getBody() != null && article.getBody().contains("gr-media--video"))) {
                viewHolder.linearLayoutPlayIcon.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.linearLayoutPlayIcon.setVisibility(View.GONE);
            }
        }
    }


    //Widgets
    // -------
    //region Widgets
    public static void displayWidgetArticle(Context context, DPIWidget widget, DPIArticle article, ViewHolderArticle viewHolderArticle) {
        // Save article
        viewHolderArticle.itemView.setTag(article);
        // Set title
        if (!TextUtils.isEmpty(widget.getTitle())) {
            // The header is written only when the widget has a title, so an empty widget title
            // leaves the previous header text.
            viewHolderArticle.textViewHeader.setText(widget.getTitle());
        }
        // Load picture
        if (isValidPicture(article, DPIPicture.PicturePreset.LARGE)) {
            // Load picture
            ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.LARGE), viewHolderArticle.imageViewPicture, ImageLoaderHelper.getBaseDisplayImageOptions());
        }
        // Set title
        if (DPIWidget.WidgetType.ARTICLE == widget.getWidgetType()) {
            // The article title is rendered only for ARTICLE widgets; the picture above uses the
            // first picture's LARGE preset, guarded by isValidPicture.
            displayTitle(context, article, viewHolderArticle);
        }
        // Show subscriber article mark
        displaySubscriberOnly(context, article, viewHolderArticle);
        // It's an article widget video ... show icon
        displayPlayIcon(context, article, viewHolderArticle);
    }

    /**
     * An empty image_url option shows flipper child 0, a text button carrying the widget title.
     * Otherwise child 1 shows the title and an image button loaded from the percent-decoded URL.
     */
    public static void displayWidgetGeneralElection(Activity activity, DPIWidget widget, AbstractSectionAdapter.ViewHolderWidgetGeneralElections viewHolderWidgetGeneralElection) {
        if (TextUtils.isEmpty(widget.getOptions().get("image_url"))) {
            viewHolderWidgetGeneralElection.viewFlipper.setDisplayedChild(0);
            viewHolderWidgetGeneralElection.button.setText(!TextUtils.isEmpty(widget.getTitle()) ? widget.getTitle() : "");
        }
        else {
            viewHolderWidgetGeneralElection.viewFlipper.setDisplayedChild(1);
            viewHolderWidgetGeneralElection.textView.setText(!TextUtils.isEmpty(widget.getTitle()) ? widget.getTitle() : "");
            ImageLoader.getInstance().displayImage(Uri.decode(widget.getOptions().get("image_url")), viewHolderWidgetGeneralElection.imageButton, ImageLoaderHelper.getBaseDisplayImageOptions());
        }
        // button_height is read in dp, e.g. "48" becomes 48 dp converted to pixels.
        // Integer.parseInt throws NumberFormatException on a non-numeric value.
        if (!TextUtils.isEmpty(widget.getOptions().get("button_height"))) {
            ViewGroup.LayoutParams layoutParams = viewHolderWidgetGeneralElection.viewFlipper.getLayoutParams();
            layoutParams.height = WindowHelper.convertDpToPixel(activity, Integer.parseInt(widget.getOptions().get("button_height")));
            viewHolderWidgetGeneralElection.viewFlipper.setLayoutParams(layoutParams);
        }
    }

    /**
     * Binds the favorites list as a horizontally scrolling RecyclerView. A new adapter and layout
     * manager are created on every call, and the title is set only when the widget has one and the
     * view exists.
     */
    public static void displayWidgetFavorites(Activity activity, DPISection dpiSection, DPIWidget widget, List<DPIArticle> articles, AbstractSectionAdapter.ViewHolderWidgetPlaylist viewHolderWidgetPlaylist, int kioskSection) {
        // Set title
        if (!TextUtils.isEmpty(widget.getTitle()) && viewHolderWidgetPlaylist.textViewPlaylistTitle != null) {
            viewHolderWidgetPlaylist.textViewPlaylistTitle.setText(widget.getTitle());
        }
        // Init recycler view
        RecyclerView.Adapter adapter = new WidgetFavoritesAdapter(activity, dpiSection, widget, articles, viewHolderWidgetPlaylist, kioskSection, 0);
        viewHolderWidgetPlaylist.recyclerView.setAdapter(adapter);
        viewHolderWidgetPlaylist.recyclerView.setHasFixedSize(true);
        viewHolderWidgetPlaylist.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
    }

    public static void displayWidgetPlaylist(Activity activity, DPISection dpiSection, DPIWidget widget, DPIPlaylistStyle.PlaylistStyle playlistStyle, List<DPIArticle> articles, AbstractSectionAdapter.ViewHolderWidgetPlaylist viewHolderWidgetPlaylist, int kioskSection, int position) {
        // One-element arrays let the anonymous scroll listener flip these flags, since captured
        // locals must be effectively final. They are created per call, so each bind sends each
        // scroll event at most once.
        final boolean[] analyticsPlaylistScrollStart = {false};
        final boolean[] analyticsPlaylistScrollEnd = {false};
        // Set title
        if (!TextUtils.isEmpty(widget.getTitle()) && viewHolderWidgetPlaylist.textViewPlaylistTitle != null) {
            viewHolderWidgetPlaylist.textViewPlaylistTitle.setText(widget.getTitle());
        }
        // Custom action
        if (DPIWidget.WidgetType.PLAYLIST_LOCALE == widget.getWidgetType()) {
            // For local playlists, the custom action is shown, and the tooltip is shown until the
            // preference records it as seen. tooltipView is not null-checked in this branch,
            // unlike the else branch.
            viewHolderWidgetPlaylist.textCustomAction.setVisibility(View.VISIBLE);
            // Show playlist tooltip
            if (!PreferencesManager.getPrefPlaylistTooltipSeen(activity)) {
                viewHolderWidgetPlaylist.tooltipView.setVisibility(View.VISIBLE);
                viewHolderWidgetPlaylist.tooltipView.setText(activity.getString(R.string.itemWidgetPlaylist_tooltip));
            }
        }
        else {
            viewHolderWidgetPlaylist.textCustomAction.setVisibility(View.GONE);
            if (viewHolderWidgetPlaylist.tooltipView != null) {
                viewHolderWidgetPlaylist.tooltipView.setVisibility(View.GONE);
            }
        }
        // The bundle is built once per bind and shared by the start and end events, so both carry
        // the same screen class, section context, title, URL, hostname and grouping values.
        final Bundle storedData = new Bundle();
        // Screen class: section view or tag view
        if (!dpiSection.getFeed().contains("taxonomy")) {
            storedData.putString(activity.getString(R.string.analytics__events__screen_class), activity.getString(R.string.analytics__section__view));
        }
        else {
            storedData.putString(activity.getString(R.string.analytics__events__screen_class), activity.getString(R.string.analytics__tag__view));
        }
        storedData.putString(activity.getString(R.string.analytics__section__param__sectionContext), dpiSection.getWallyTagsContext());
        storedData.putString(activity.getString(R.string.analytics__section__param__title), dpiSection.getTitle());
        String feedUrl = dpiSection.getFeed();
        // Normalizes the reported URL to start with a slash, e.g. "news/sport" becomes
        // "/news/sport".
        if (feedUrl != null && !feedUrl.startsWith("/")) {
            // Should begin by '/'
            feedUrl = String.format("/%s", feedUrl);
        }
        storedData.putString(activity.getString(R.string.analytics__section__param__url), feedUrl);
        storedData.putString(activity.getString(R.string.analytics__section__param__hostname), PreferencesManager.getAnalyticsHostname(activity));
        String sectionId = DPIHelper.extractSectionOrTaxonomyId(dpiSection.getFeed());
        // The content grouping parameter is added only when an id can be extracted from the feed.
        if (sectionId != null) {
            storedData.putString(activity.getString(R.string.analytics__section__param__content_grouping_level_1), sectionId);
        }
        // With no articles or no RecyclerView, the adapter and listeners are not touched.
        if (CollectionUtils.isNotEmpty(articles) && viewHolderWidgetPlaylist.recyclerView != null) {
            RecyclerView.Adapter adapter = new WidgetPlaylistAdapter(activity, dpiSection, widget, articles, kioskSection, position);
            // Add listener
            viewHolderWidgetPlaylist.recyclerView.clearOnScrollListeners();
            viewHolderWidgetPlaylist.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // If settling after a fling
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        // If first scroll ? (only when user scroll right)
                        if (!analyticsPlaylistScrollStart[0] && dx > 0) {
                            analyticsPlaylistScrollStart[0] = true;
                            AnalyticsFactory.getInstance().trackGAView(activity, R.string.analytics__section__param__playlist_scroll_start);
                            AnalyticsFactory.getInstance().trackFirebaseEvent(activity, activity.getString(R.string.analytics__section__param__playlist_scroll_start), storedData);
                        }
                        // If last scroll ?
                        int padding = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                        if (recyclerView.computeHorizontalScrollOffset() >= padding) {
                            if (!analyticsPlaylistScrollEnd[0]) {
                                analyticsPlaylistScrollEnd[0] = true;
                                AnalyticsFactory.getInstance().trackGAView(activity, R.string.analytics__section__param__playlist_scroll_end);
                                AnalyticsFactory.getInstance().trackFirebaseEvent(activity, activity.getString(R.string.analytics__section__param__playlist_scroll_end), storedData);
                            }
                        }
                    }
                }
            });
            viewHolderWidgetPlaylist.recyclerView.setAdapter(adapter);
            viewHolderWidgetPlaylist.recyclerView.setHasFixedSize(true);
            viewHolderWidgetPlaylist.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        }
    }

    /**
     * Asks ReplicaManager for newspapers and fills the widget in the callback. The stored daily
     * date and cover URL are read again there, after the fetch, not from the value read before.
     * The last argument is true when a daily date was already stored.
     */
    public static void displayWidgetNewspaper(final Activity activity, final ViewHolderWidgetNewspaper viewHolderWidgetNewspaper) {
        long dailyNewspaperDate = PreferencesManager.getPrefNewspapersDailyNewspaperDate(activity);
        // Fetch newspapers, then refresh the widget
        ReplicaManager.getNewspapers(activity, (newspaperActivity, newspapers, bundle) -> {
            // Nothing is updated unless the image, date and button views all exist.
            if (viewHolderWidgetNewspaper.imageView != null && viewHolderWidgetNewspaper.textViewDate != null && viewHolderWidgetNewspaper.button != null) {
                long dailyNewspaperDate1 = PreferencesManager.getPrefNewspapersDailyNewspaperDate(activity);
                String dailyNewspaperFullUrl = PreferencesManager.getPrefNewspapersDailyNewspaperFullUrl(activity);
                // The widget is filled when either a stored date or a cover URL exists.
                if (dailyNewspaperDate1 > 0 || dailyNewspaperFullUrl != null) {
                    DateFormat dateFormat = LookAndFeelFactory.getInstance().getWidgetNewspaperDateFormat(activity);
                    viewHolderWidgetNewspaper.textViewDate.setText(StringUtils.firstLetterToUppercase(String.format(AppConfigurator.getLocale(), "%s", dateFormat.format(new Date(dailyNewspaperDate1)))));
                    // Picture
                    ImageLoader.getInstance().displayImage(dailyNewspaperFullUrl, viewHolderWidgetNewspaper.imageView, ImageLoaderHelper.getBaseDisplayImageOptions());
                    // Select button title
                    int buttonTile;
                    // Button label: Read when the issue is on disk; otherwise Download when the
                    // user has replica access or bought the issue; otherwise Buy.
                    if (PreferencesManager.getPrefNewspapersDailyNewspaperIsOnDisk(activity)) {
                        buttonTile = R.string.store__header__buttonRead;
                    }
                    else {
                        if (SSOManager.hasReplicaAccessV2(activity, ReplicaUtilsKt.giveMeServiceFromReplica()) || PreferencesManager.getPrefNewspapersDailyNewspaperIsPurchased(activity)) {
                            buttonTile = R.string.store__header__buttonDownload;
                        }
                        else {
                            buttonTile = R.string.store__header__buttonBuy;
                        }
                    }
                    // Button
                    viewHolderWidgetNewspaper.button.setText(buttonTile);
                }
            }
        }, null, dailyNewspaperDate != 0);
    }

    public static void displayWidgetMarketing(Activity activity, AbstractSectionAdapter.ViewHolderWidgetOffer viewHolderWidgetOffer) {
        TextView textViewPrice = viewHolderWidgetOffer.textViewPrice;
    }

    /**
     * Fills up to three article slots from the first three list entries. Null entries are skipped,
     * and only the main slot sets the widget's fore-title view.
     */
    public static void displayWidgetEvent(Activity activity, DPIWidget widget, List<DPIArticle> articles, AbstractSectionAdapter.ViewHolderWidgetEvent viewHolderWidgetEvent) {
        // Set title
        if (!TextUtils.isEmpty(widget.getTitle()) && viewHolderWidgetEvent.textViewEventTitle != null) {
            viewHolderWidgetEvent.textViewEventTitle.setText(widget.getTitle());
        }
        if (CollectionUtils.isNotEmpty(articles)) {
            if (articles.get(0) != null) {
                displayWidgetEventArticle(activity, widget, articles.get(0), 0, viewHolderWidgetEvent.mainArticleView, viewHolderWidgetEvent.textViewEventTitle, viewHolderWidgetEvent.textViewMainArticleTitle, viewHolderWidgetEvent.imageViewMainArticle, true);
            }
            if (articles.size() >= 2 && articles.get(1) != null) {
                displayWidgetEventArticle(activity, widget, articles.get(1), 1, viewHolderWidgetEvent.secondArticleView, null, viewHolderWidgetEvent.textViewSecondArticleTitle, viewHolderWidgetEvent.imageViewSecondArticle, false);
            }
            if (articles.size() >= 3 && articles.get(2) != null) {
                displayWidgetEventArticle(activity, widget, articles.get(2), 2, viewHolderWidgetEvent.thirdArticleView, null, viewHolderWidgetEvent.textViewThirdArticleTitle, viewHolderWidgetEvent.imageViewThirdArticle, false);
            }
        }
    }

    /**
     * The main slot uses the EVENT_LARGE preset; the other slots use EVENT_MEDIUM on tablets and
     * MEDIUM on phones. The first picture is read without a check, so each article needs at least
     * one picture.
     */
    private static void displayWidgetEventArticle(Activity activity, DPIWidget widget, DPIArticle article, int position, View articleView, TextView textViewForeTitle, TextView textViewArticleTitle, ImageView imageViewArticle, boolean setForeTitle) {
        textViewArticleTitle.setText(article.getTitle());
        if (setForeTitle) {
            textViewForeTitle.setText(article.getForeTitle());
            ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.EVENT_LARGE), imageViewArticle, ImageLoaderHelper.getBaseDisplayImageOptions());
        }
        else if (AppHelper.isTablet(activity)) {
            ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.EVENT_MEDIUM), imageViewArticle, ImageLoaderHelper.getBaseDisplayImageOptions());
        }
        else {
            ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.MEDIUM), imageViewArticle, ImageLoaderHelper.getBaseDisplayImageOptions());
        }
        // Set on click listener
        articleView.setOnClickListener(view -> onArticleTemplateSectionClicked(activity, widget, widget, article, position, 0));
    }
    //endregion


    //Pictures management
    //-------------------
    public static boolean isValidPicture(DPIArticle article, DPIPicture.PicturePreset picturePreset) {
        // Only the first picture is checked: the result is true when the article is non-null, has
        // pictures, and that picture has a non-empty URL for the preset.
        if (article != null && CollectionUtils.isNotEmpty(article.getPictures()) && !TextUtils.isEmpty(article.getPictures().get(0).getPreset(picturePreset))) {
            return true;
        }
        else {
            return false;
        }
    }


    // WebView body
    // ------------
    private static String sDefaultCSS;
    private static String sCustomCSS;
    private static String sMainJS;

    /**
     * Wraps article HTML in a full page. The default CSS is read from assets on the first call
     * with a context and kept in a static field for later calls. The body is inserted as-is inside
     * a div, giving <html><head>…<style>CSS</style></head><body><div>BODY</div></body></html>.
     */
    public static String getWebViewBody(Context context, String body) {
        String webViewBody = "";
        // Load default CSS
        if (TextUtils.isEmpty(sDefaultCSS) && context != null) {
            sDefaultCSS = AssetsHelper.getStringFromAsset(context.getResources().getAssets(), "newspaper_article/default.css");
        }
        // Set default main css
        webViewBody = "<html><head><meta charset=\"UTF-8\">";
        webViewBody += "<style type=\"text/css\">";
        webViewBody += sDefaultCSS;
        webViewBody += "</style>";
        webViewBody += "</head>";
        webViewBody += "<body><div>";
        webViewBody += body;
        webViewBody += "</div></body></html>";
        return webViewBody;
    }


    // Gallery
    // -------
    //region Gallery
    public static void displayGalleryItem(Context context, ViewHolderGallery viewHolderArticleGallery, DPIArticle article, ISectionTemplateAdapter adapter) {
        // The gallery date always uses dd/MM/yyyy in the app locale, and displayTitle uses the
        // holder's title view.
        displayPublicationDate(article, viewHolderArticleGallery.textViewDate, false, new SimpleDateFormat("dd/MM/yyyy", AppConfigurator.getLocale()));
        displayTitle(context, article, viewHolderArticleGallery);
        // Pictures count
        if (isValidPicture(article, DPIPicture.PicturePreset.MEDIUM)) {
            // The picture count is passed both as the plural quantity and as the format argument,
            // e.g. 3 selects the plural form and prints 3.
            viewHolderArticleGallery.textViewNbrPictures.setText(context.getResources().getQuantityString(R.plurals.itemSectionArticleGallery_pictures, article.getPictures().size(), article.getPictures().size()));
        }
        else {
            viewHolderArticleGallery.textViewNbrPictures.setVisibility(View.GONE);
        }
        // Init view group
        viewHolderArticleGallery.viewGroupPictures.removeAllViews();
        for (int indexPicture = 0; indexPicture < article.getPictures().size(); indexPicture++) {
            DPIPicture picture = article.getPictures().get(indexPicture);
            ImageView imageViewPicture = new ImageView(context);
            imageViewPicture.setAdjustViewBounds(true);
            imageViewPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageViewPicture.requestFocus();
            imageViewPicture.setTag(article);
            // Each thumbnail's listener gets its own index, so a click reports which picture was
            // tapped; the article itself is kept in the view tag.
            imageViewPicture.setOnClickListener(new OnArticleTemplateClickListener(adapter, indexPicture));
            // Set size
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, WindowHelper.convertDpToPixel(context, 10.0F), 0);
            imageViewPicture.setLayoutParams(layoutParams);
            // Load picture
            PictureLoadingListener pictureLoadingListener = new PictureLoadingListener(imageViewPicture, false, false);
            ImageLoader.getInstance().displayImage(picture.getPreset(DPIPicture.PicturePreset.MEDIUM), imageViewPicture, ImageLoaderHelper.getBaseDisplayImageOptions(), pictureLoadingListener);
            viewHolderArticleGallery.viewGroupPictures.addView(imageViewPicture);
        }
    }

    /**
     * Shows the dot indicator only for 2 to 25 pictures. A single picture hides it. Above 25, the
     * indicator stays visible as well, and a numeric total is written into the coordinator
     * layout's counter views.
     */
    public static void displayPicturesIndicator(final View coordinatorLayout, CirclePageIndicator circlePageIndicator, List<DPIPicture> pictures, ViewPager viewPager) {
        if (CollectionUtils.isNotEmpty(pictures)) {
            circlePageIndicator.setVisibility(View.VISIBLE);
            // Hide circlePageIndicator
            if (pictures.size() == 1) {
                circlePageIndicator.setVisibility(View.GONE);
            }
            // Gallery -> Update indicators
            else if (pictures.size() > 25) {
                // set total count
                ((TextView) coordinatorLayout.findViewById(R.id.textView_total)).setText(String.valueOf(pictures.size()));
                // onPageScrolled reports the index of the first visible page, so the counter shows
                // position + 1, e.g. page index 4 displays 5.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        ((TextView) coordinatorLayout.findViewById(R.id.textView_current)).setText(String.valueOf(position + 1));
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }
    }
    //endregion


    // Template click events management
    // -------------------------------
    public static void onArticleTemplateSectionClicked(Activity activity, DPISection section, DPIWidget widget, DPIArticle article, int articlePosition, int picturePosition) {
        // A non-empty external URL is handed to UriHelper.redirect; otherwise
        // SingleArticleActivity starts with the article under "extra.article". The cast requires
        // DPIArticle to be Parcelable.
        String url = article.getExternalUrl();
        if (!TextUtils.isEmpty(url)) {
            UriHelper.redirect(activity, url);
        }
        else {
            Intent intent = new Intent(activity, SingleArticleActivity.class);
            intent.putExtra("extra.article", (Parcelable) article);
            activity.startActivity(intent);
        }
    }

    /**
     * Acts only on articles with an external URL; other articles are ignored.
     */
    public static void onWidgetTemplateSectionClicked(Activity activity, DPIArticle article) {
        String url = article.getExternalUrl();
        if (!TextUtils.isEmpty(url)) {
            UriHelper.redirect(activity, url);
        }
    }

    /**
     * Clears the image and hides the credit. hide=true removes the view from layout, optionally
     * with its parent; hide=false uses INVISIBLE, so the image keeps its space.
     */
    public static void onPictureLoadingFailed(ImageView imageViewPicture, TextView textViewCopyright, boolean hide, boolean disableParent) {
        // Hide picture and credit
        imageViewPicture.setImageDrawable(null);
        if (textViewCopyright != null) {
            textViewCopyright.setVisibility(View.GONE);
        }
        if (hide) {
            imageViewPicture.setVisibility(View.GONE);
            if (disableParent && imageViewPicture.getParent() != null) {
                ((View) imageViewPicture.getParent()).setVisibility(View.GONE);
            }
        }
        else {
            imageViewPicture.setVisibility(View.INVISIBLE);
        }
    }


    public static void displayToastOnManagedInAppPurchaseSuccess(Context context) {
        // The generic success text is the fallback whenever the user lacks news access or no
        // pending edition name and date are stored.
        String messageToastSuccess = context.getString(R.string.message__iap__success);
        if (SSOManager.hasNewsAccess(context)) {
            final String editionName = PreferencesManager.getPrefInAppPurchaseConsumePendingEditionName(context);
            final long editionDate = PreferencesManager.getPrefInAppPurchaseConsumePendingDate(context);
            if (!TextUtils.isEmpty(editionName) && editionDate != 0) {
                // The pending date is a millisecond timestamp formatted with the full month name
                // in the app locale.
                String dateString = new SimpleDateFormat("dd MMMM yyyy", AppConfigurator.getLocale()).format(new Date(editionDate));
                // Applies French elision: a name starting with a vowel gives "d'Est", others give
                // "de Nord"; the message format then takes the date first and this phrase second.
                String preposition = StringUtils.startsWithVowel(editionName) ? String.format("d'%s", editionName) : String.format("de %s", editionName);
                messageToastSuccess = String.format(context.getString(R.string.message__iap__success_newspaper), dateString, preposition);
            }
        }
        UserMessageHelper.showToastUserInfo(context, messageToastSuccess);
    }


    // Header
    //-------
    public static void displayLiseretSection(Context context, View view, String title) {
        // title is uppercased without a null check, so callers must pass a non-null title.
        TextView textViewLiseret = (TextView) view.findViewById(R.id.textView_liseret);
        if (textViewLiseret != null) {
            textViewLiseret.setText(title.toUpperCase());
        }
        ImageView imageViewLiseret = (ImageView) view.findViewById(R.id.imageView_liseret);
        if (imageViewLiseret != null) {
            // The section decoration drawable is tinted with the decoration color each time,
            // independent of whether a title view exists.
            DrawableHelper.tintImageView(context, imageViewLiseret, R.drawable.section_decoration, R.color.section_decoration__bgColor);
        }
        // The parent of the title view is made visible only when the title view is found.
        if (textViewLiseret != null) {
            ((View) textViewLiseret.getParent()).setVisibility(View.VISIBLE);
        }
    }
}
