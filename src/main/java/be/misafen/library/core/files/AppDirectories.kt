package be.misafen.library.core.files

import be.misafen.library.core.files.fs.PathComponent
import be.misafen.library.core.utils.application

import java.io.File

/** `<files dir>/<name>`: content that stays until the app removes it. */
class ContentsDirectory(name: String) : Directory(PathComponent(File(application.filesDir, name).path))

/** `<cache dir>/<name>`: content the system may clear. */
class CachesDirectory(name: String) : Directory(PathComponent(File(application.cacheDir, name).path))
