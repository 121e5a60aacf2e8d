/*
 * Decodes an access payload and maps it to an Accesses entity, keeping only enabled services.
 */
package be.misafen.library.user.rest.sso.dto

import be.misafen.library.core.access.entity.Service
import be.misafen.library.user.entity.Accesses
import kotlinx.serialization.Serializable

@Serializable
data class AccessesDTO(
  val accessList: Map<String, Boolean> = emptyMap(),
  val availableFreemium: Int = 0,
  val availableRWFreemium: Int = 0,
  val isFreemium: Boolean = false
) {
  fun toEntity(): Accesses {
    val services = mutableListOf<Service>()
    // Entries set to false are dropped, so {"a": true, "b": false} yields one Service, "a".
    accessList.forEach { (key, value) ->
      if (value) {
        services.add(Service(key))
      }
    }
    return Accesses(
      services,
      availableFreemium,
      availableRWFreemium,
      isFreemium
    )
  }
}
