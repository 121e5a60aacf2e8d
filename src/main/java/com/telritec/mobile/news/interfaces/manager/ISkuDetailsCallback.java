package com.telritec.mobile.news.interfaces.manager;

import com.telritec.mobile.news.entity.inapp.InAppProductDetails;

/**
 * Delegate to handle the skudetails callback.
 *
 */
public interface ISkuDetailsCallback {

    /**
     * Get the sku details.
     * @param skuDetails the skuDetails.
     */
    void getSkuDetails(InAppProductDetails skuDetails);
}
