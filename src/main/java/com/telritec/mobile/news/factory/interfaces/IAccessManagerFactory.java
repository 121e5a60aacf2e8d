/*
 * The access rules behind reading and downloading. The article screen asks it whether to show or
 * hide a paywall, and the kiosk asks it before a newspaper download; implementations decide from
 * the user's rights.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.interfaces.fragment.IArticleDetailFragment;

/**
 * Decides what the user may read and download.
 */
public interface IAccessManagerFactory {

    /**
     * Shows or hides the paywall of the article on the fragment.
     */
    void canReadArticle(Activity activity, DPIArticle article, IArticleDetailFragment articleDetailFragment);

    /**
     * True when an article is free because its section is.
     */
    boolean checkPaidArticleBySection();

    /**
     * Whether articles may sit behind a register wall.
     */
    boolean hasRegisterWall();

    /**
     * Whether paid articles are put behind a paywall at all.
     */
    boolean hasPaywall();

    /**
     * True when the newspaper may be downloaded; otherwise the user has been shown why not.
     */
    boolean canDownloadNewspaper(Context context, REPNewspaper newspaper);
}
