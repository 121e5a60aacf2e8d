/*
 * Holds a single billing entry point, created when the object is first accessed and shared by
 * every caller.
 */
package be.misafen.android.sdk.billing.data

import be.misafen.android.sdk.billing.data.entrypoint.SDKBillingEntryPointImp
import be.misafen.android.sdk.billing.domain.interfaces.IBillingSDKEntryPoint

object BillingSDK {
    private val _entryPoint: IBillingSDKEntryPoint = SDKBillingEntryPointImp()
    /**
     * Returns the same instance on each call, typed only as the interface.
     */
    val entryPoint: IBillingSDKEntryPoint get() = _entryPoint
}
