/*
 * One callback carrying the SSOAuthentication that a social network sign-in produced.
 */
package com.telritec.mobile.news.interfaces.manager;

import com.telritec.mobile.news.entity.SSOAuthentication;

/**
 * Receives what a social network's sign in gives, to sign the user in with it.
 */
public interface ISocialLoginManager {

    void onGetSocialToken(SSOAuthentication authentication);
}
