package com.telritec.mobile.clones.logic.ui.service

object ServiceConfiguration {

    /**
     * Empty until setAll runs; each call replaces the whole list.
     */
    var entities: List<ServiceEntity> = emptyList()
        private set

    /**
     * Will set all services at once in one go.
     *
     * [serviceEntities] services entities with icon, title, color, url etc
     */
    fun setAll(vararg serviceEntities: ServiceEntity) {
        entities = serviceEntities.asList()
    }
}
