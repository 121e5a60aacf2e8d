/*
 * Download callbacks: "started" means this newspaper is downloading now, and "pending" means it
 * waits behind another download.
 */
package com.telritec.mobile.news.interfaces.manager;

import com.telritec.mobile.news.entity.replica.REPNewspaper;

/**
 * Told when a newspaper download starts or waits for another one.
 */
public interface IDownloadManager {

    void onDownloadStarted(REPNewspaper newspaper);

    void onDownloadPending(REPNewspaper newspaper);
}
