/*
 * Implements IPushManagerFactory with methods that do nothing. Void methods have empty bodies, the
 * four boolean queries return false, and getLocalPushsLists returns null. PushManagerFactory holds
 * this as its shared instance until create succeeds. Until then, callers get inert push behaviour
 * instead of a null manager, and nothing reaches the push SDK or local preferences.
 */
package com.telritec.mobile.news.factory.impl.pushs;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.news.entity.DPIPushsList;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.factory.interfaces.IPushManagerFactory;

import java.util.Date;
import java.util.List;

public class EmptyPushManagerImpl implements IPushManagerFactory{

    @Override
    public void init(Context context) {

    }

    @Override
    public void setIsApplicationOpened() {

    }

    /**
     * Reporting false for every state query lets callers treat pushes as off and the app as not
     * opened through a notification.
     */
    @Override
    public boolean isApplicationOpened() {
        return false;
    }

    @Override
    public void setByPassNormalNavigationAtStartup(boolean aByPassNormalNavigationAtStartup) {

    }

    @Override
    public boolean byPassNormalNavigationAtStartup() {
        return false;
    }

    @Override
    public void setNamedUserId(String userId) {

    }

    @Override
    public boolean isPushsSystemEnabled(Context context) {
        return false;
    }

    @Override
    public boolean isPushsApplicationEnabled(Context context) {
        return false;
    }

    @Override
    public void checkSystemNotificationsState(Activity activity) {

    }

    @Override
    public void setSystemPushsEnabled(Context context, boolean checked) {

    }

    @Override
    public void enablePushs(Context context, boolean checked) {

    }

    @Override
    public void initThematicsPushs(Activity activity, NewsEdition currentEdition) {

    }

    @Override
    public void resetPushs(Activity activity, IAirshipManager airshipManager) {

    }

    /**
     * Returns null rather than an empty list, so any caller that iterates the result must guard
     * for null first. PushManagerImpl's own callers check with CollectionUtils.isNotEmpty, which
     * treats null as empty.
     */
    @Override
    public List<DPIPushsList> getLocalPushsLists(Context context) {
        return null;
    }

    @Override
    public void savePushsListsInLocal(Context context, List<DPIPushsList> listPushsLists) {

    }

    @Override
    public void synchronizePushsListsWithAirship(Context context) {

    }

    @Override
    public void subscribeToFavoritePushListEdition(Context context, NewsEdition editionOld) {

    }

    @Override
    public void subscribeToPushsList(String id) {

    }

    @Override
    public void unsubscribeToPushsList(String id) {

    }

    @Override
    public void unsubscribeToAllPushsLists(final Context context) {

    }

    @Override
    public void log(String msg) {

    }

    @Override
    public void updateCustomAttributesWithDate(Context context, String field, Date date) {

    }

    @Override
    public void updateStatusCredentialAttributes(Context context) {

    }
}
