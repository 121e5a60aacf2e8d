/*
 * Registers itself with the access mediator when constructed and decides access for newspapers.
 * The consumer claims a request only when the first input element is a Newspaper, and any other
 * first element is answered as open.
 */
package be.misafen.library.newspapers.access

import be.misafen.library.core.access.AccessConsumer
import be.misafen.library.core.access.AccessMediator
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.access.entity.Service
import be.misafen.library.newspapers.entity.Newspaper

class NewspapersAccessConsumer(
    accessMediator: AccessMediator
) : AccessConsumer {

    companion object {

        val SERVICE_REPLICA = Service(name = "replica")

        val SERVICE_LIGHT_REPLICA = Service(name = "light-replica")

        val SERVICE_REPLICA_SPORT = Service(name = "replica-sports")

    }

    init {
        accessMediator.add(this)
    }

    override val allServices: List<Service> get() =
        listOf(SERVICE_REPLICA, SERVICE_LIGHT_REPLICA, SERVICE_REPLICA_SPORT)

    override fun shouldHandle(vararg input: Any): Boolean =
        input.firstOrNull() is Newspaper

    override suspend fun accessType(input: Array<out Any>): AccessType =
        when (val inputMap = input.firstOrNull()) {
            is Newspaper -> accessType(inputMap)
            else -> AccessType.OPEN
        }

    private fun accessType(newspaper: Newspaper): AccessType =
        if (newspaper.hasAccess && newspaper.urlZip?.isBlank() == false) AccessType.OPEN else AccessType.PAY_WALL

}
