package be.misafen.library.core.logger

import org.kodein.di.DI

/**
 * [Logger] is an object and needs no binding: the module only names it in the app's module list.
 */
val loggerModule = DI.Module("logger") {}
