/*
 * Lets an application expose its billing manager, or null when it has none.
 */
package be.misafen.android.sdk.billing.domain.interfaces.application

import be.misafen.android.sdk.billing.domain.interfaces.manager.IBillingSDKManager

interface IBillingSDKApplicationBilling {
    fun getBillingManager(): IBillingSDKManager?
}
