/*
 * Two callbacks: onOfferVerified carries the entitlement, and onOfferRequested whether taking the
 * offer succeeded.
 */
package com.telritec.mobile.news.interfaces.manager;

/**
 * Told whether the user is entitled to the specific offer, and whether it was taken.
 */
public interface IPCGManager {

    void onOfferVerified(boolean hasOffer);

    void onOfferRequested(boolean result);
}
