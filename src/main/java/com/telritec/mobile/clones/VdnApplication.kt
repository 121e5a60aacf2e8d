/*
 * Concrete application for the Vdn variant. It supplies the Vdn onboarding config and the Didomi
 * implementations that the base class uses, and after the shared startup in
 * CloneApplication.onCreate it registers its list of service entries through ServiceConfiguration.
 */
package com.telritec.mobile.clones

import com.telritec.mobile.clones.logic.didomi.IDidomi
import com.telritec.mobile.clones.logic.onboarding.OnboardingConfig
import com.telritec.mobile.clones.logic.onboarding.VdnOnboardingConfig
import com.telritec.mobile.clones.logic.ui.service.ServiceConfiguration
import com.telritec.mobile.clones.logic.ui.service.ServiceEntity
import com.telritec.mobile.clones.utils.giveMeDidomiImplementations

class VdnApplication : CloneApplication() {
    override val onboardingConfig: OnboardingConfig = VdnOnboardingConfig()
    /**
     * Evaluated when the object is constructed, before onCreate. The base class reads it there and
     * skips Didomi setup if it is empty.
     */
    override val didomiImplementations: List<IDidomi> = giveMeDidomiImplementations(this)

    override fun onCreate() {
        super.onCreate()

        // Runs after super.onCreate so the shared setup is already complete. All six entries are
        // passed in one call, each built from drawable, color and string resources.
        ServiceConfiguration.setAll(
            ServiceEntity(R.drawable.ic_service_weather, R.color.white, R.color.blue_2A, R.string.serviceFragment_weather_title, 0, R.string.serviceFragment_weather_url, true),
            ServiceEntity(R.drawable.ic_service_cinema, R.color.white, R.color.blue_07, R.string.serviceFragment_cinema_title, 0, R.string.serviceFragment_cinema_url, false),
            ServiceEntity(R.drawable.ic_service_tv_program, R.color.white, R.color.orange_FF, R.string.serviceFragment_tvProgram_title, 0, R.string.serviceFragment_tvProgram_url, false),
            ServiceEntity(R.drawable.ic_service_astrology, R.color.white, R.color.purple_43, R.string.serviceFragment_astrology_title, 0, R.string.serviceFragment_astrology_url, false),
            ServiceEntity(R.drawable.ic_service_carburant, R.color.white, R.color.green_76, R.string.serviceFragment_carburant_title, 0, R.string.serviceFragment_carburant_url, false),
            ServiceEntity(R.drawable.ic_service_agenda, R.color.white, R.color.pink_C3, R.string.serviceFragment_agenda_title, 0, R.string.serviceFragment_agenda_url, true),
        )
    }
}
