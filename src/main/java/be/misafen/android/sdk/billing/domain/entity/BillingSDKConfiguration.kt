package be.misafen.android.sdk.billing.domain.entity

import android.content.Context

/**
 *
 *
 * BillingSDKConfiguration
 */
data class BillingSDKConfiguration(
    val context: Context,
    val needInitializeProducts: Boolean,
    val needInitializeUserSubscription: Boolean,
    val subscriptionIds: List<String>? = null
)
