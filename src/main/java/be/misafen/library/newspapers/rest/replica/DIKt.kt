/*
 * Kodein module that binds the replica implementation of the newspapers REST manager between the
 * base newspapers module and its consumers.
 */
package be.misafen.library.newspapers.rest.replica

import be.misafen.library.newspapers.newspapersConsumersModule
import be.misafen.library.newspapers.newspapersModule
import be.misafen.library.newspapers.rest.NewspapersRestManager
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

val newspapersReplicaModule = DI.Module("newspapers-replica") {

    importOnce(newspapersModule)

    bind<NewspapersRestManager>() with singleton {
        // The binding is a singleton, so every injection in the container shares one
        // ReplicaRestManager, and both constructor arguments are resolved from the container.
        ReplicaRestManager(instance(), instance())
    }

    importOnce(newspapersConsumersModule)
}
