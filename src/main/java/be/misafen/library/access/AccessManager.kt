package be.misafen.library.access

import be.misafen.library.core.access.AccessMediator

/** The app asks the access mediator by this name: which access type an article has for the user. */
typealias AccessManager = AccessMediator
