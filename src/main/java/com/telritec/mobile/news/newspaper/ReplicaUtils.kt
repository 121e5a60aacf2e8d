/*
 * Maps the replica variant from the configurator proxy to a newspapers access Service: STANDARD
 * and VDN share SERVICE_REPLICA, while VDS gets SERVICE_REPLICA_SPORT.
 */
package com.telritec.mobile.news.newspaper

import be.misafen.library.core.access.entity.Service
import be.misafen.library.newspapers.access.NewspapersAccessConsumer
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums

fun giveMeServiceFromReplica(): Service = when (AppConfigurator.proxy.giveMeReplicaEnum()) {
    ReplicaEnums.STANDARD, ReplicaEnums.VDN -> NewspapersAccessConsumer.SERVICE_REPLICA
    ReplicaEnums.VDS -> NewspapersAccessConsumer.SERVICE_REPLICA_SPORT
}
