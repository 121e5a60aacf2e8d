/*
 * The continuation run after the token check, given the activity and extras of the request it
 * gates.
 */
package com.telritec.mobile.news.interfaces.manager;

import android.app.Activity;
import android.os.Bundle;

/**
 * Called once the signed-in user's token is known to be valid, with the extras of the request.
 */
public interface ISSOToken {

    void onValidToken(Activity activity, Bundle extras);
}
