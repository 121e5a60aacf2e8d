/*
 * A purchase callback: data is carried over from the request, and result is false when the account
 * did not record the purchase.
 */
package com.telritec.mobile.news.interfaces.manager;

import android.content.Context;
import android.os.Bundle;

import com.telritec.mobile.news.entity.SSOPurchase;

/**
 * Told when a purchase was recorded on the account (result true) or not.
 */
public interface ISSOPurchase {

    void onItemPurchased(Context context, SSOPurchase purchase, Bundle data, boolean result);
}
