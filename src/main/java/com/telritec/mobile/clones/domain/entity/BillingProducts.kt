/*
 * Gives each billing product the string identifier that getValue returns, as the billing SDK's
 * product enum interface requires.
 */
package com.telritec.mobile.clones.domain.entity

import be.misafen.android.sdk.billing.domain.interfaces.manager.IBillingSDKProductsEnum

enum class BillingProducts : IBillingSDKProductsEnum {
    START_MONTH {
        override fun getValue(): String  = "start_month"
    },
    START_YEAR {
        override fun getValue(): String = "start_year"
    },
    PREMIUM_MONTH {
        // Unlike the other three, this identifier does not follow the name and period pattern, so
        // it cannot be built from the constant's name.
        override fun getValue(): String = "subscription_adhesion"
    },
    PREMIUM_YEAR {
        override fun getValue(): String = "premium_year"
    };

    abstract fun getValue(): String
}
