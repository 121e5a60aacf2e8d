/*
 * A single callback for a newspapers request. The Bundle of the request comes back as args, so the
 * receiver knows what it asked for.
 */
package com.telritec.mobile.news.interfaces.manager;

import android.app.Activity;
import android.os.Bundle;

import com.telritec.mobile.news.entity.replica.REPNewspaper;

import java.util.List;
import java.util.Map;

/**
 * Receives the newspapers of every edition (by edition id), with the bundle of the request.
 */
public interface IReplicaManager {

    void onGetNewspapers(Activity activity, Map<String, List<REPNewspaper>> newspapers, Bundle args);
}
