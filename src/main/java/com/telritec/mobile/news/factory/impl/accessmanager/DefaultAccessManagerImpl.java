package com.telritec.mobile.news.factory.impl.accessmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telritec.mobile.common.widget.FontTextView;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.factory.interfaces.IAccessManagerFactory;
import com.telritec.mobile.news.interfaces.fragment.IArticleDetailFragment;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.newspaper.ReplicaUtilsKt;

/**
 * The main goal of the AccessManager is to check whether the user has access to the detailed view of the article
 * In this default implementation the access to an article is based on whether the app thinks he is a subscriber OR the article has the isFreeAccess flag
 * It does not provide a 'registerWall' functionality
 */
public class DefaultAccessManagerImpl implements IAccessManagerFactory {


    @Override
    public void canReadArticle(final Activity activity, final DPIArticle article, final IArticleDetailFragment articleDetailFragment) {
        // Either condition is enough: a user with news access reads everything, and a free article
        // is open to everyone.
        if (SSOManager.hasNewsAccess(activity) || article.isFreeAccess()) {
            articleDetailFragment.hidePaywall();
        } else {
            articleDetailFragment.displayPaywall();
        }
    }


    @Override
    public boolean checkPaidArticleBySection() {
        // Fixed to false here, so access is never decided per section in this default.
        return false;
    }


    @Override
    public boolean hasRegisterWall() {
        // Fixed to false: this default has only a paywall, never a register wall.
        return false;
    }

    @Override
    public boolean hasPaywall() {
        return true;
    }

    /**
     * Returns true only when the download may go ahead. Every false branch has already shown
     * something to the user: the login, a popup, or the subscription screen.
     */
    @Override
    public boolean canDownloadNewspaper(Context context, REPNewspaper newspaper) {

        boolean accessToNewspaper;
        // A null token means the user is not logged in to the kiosk. In that case none of the
        // access checks below are run.
        String token = BridgeKioskFactory.getInstance().getLoginToken(context);
        if (token == null) {
            // if not logged in to the kiosk : show the login
            BridgeKioskFactory.getInstance().showLogin(context);
            accessToNewspaper = false;
        } else {
            // The checks short-circuit left to right, so the kiosk is asked about replica access
            // only when the newspaper itself has no access.
            if (newspaper.hasAccess() || BridgeKioskFactory.getInstance().hasReplicaAccessV2(context, ReplicaUtilsKt.giveMeServiceFromReplica()) || BridgeKioskFactory.getInstance().hasReplicaAccess(context)) {
                // if logged in to the kiosk and Newspaper has access => download it
                accessToNewspaper = true;
            } else if (BridgeKioskFactory.getInstance().hasLightAccess(context) && !BridgeKioskFactory.getInstance().hasReplicaAccess(context)) {
                // if user has light access, display popup about replica subscription
                @SuppressLint("InflateParams")
                View popupView = LayoutInflater.from(context).inflate(R.layout.include_popup_abo_start, null);
                // With a null parent, the layout is inflated without parent layout params. The
                // popup's own width and height below set its size instead.
                final FontTextView buttonClose = (FontTextView) popupView.findViewById(R.id.button_close);
                // create the popup window
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
                View anchorView = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : popupView;
                popupWindow.showAtLocation(anchorView, Gravity.CENTER, -1, -1);
                // dismiss the popup window when the close button is clicked
                buttonClose.setOnClickListener(v -> popupWindow.dismiss());
                // Showing the popup still refuses the download; the user only gets information
                // here.
                accessToNewspaper = false;
            } else {
                // invoke the kiosk subscription process
                context.startActivity(BridgeKioskFactory.getInstance().getSubscriptionActivityIntent(context));
                // This branch covers users with no light access. The given context must be able to
                // start the subscription activity.
                accessToNewspaper = false;
            }
        }

        return accessToNewspaper;
    }

}
