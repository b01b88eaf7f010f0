/*
 * Includes one subproject per platform code name under each directory in rootDir/modules, giving
 * Gradle paths like modules:core:<codeName> for a module directory "core".
 */
package ru.obtebex.multigradle.plugin.modular

import java.io.File
import java.nio.file.Files

import org.gradle.api.Plugin
import org.gradle.api.initialization.Settings
import ru.obtebex.multigradle.util.Platform

class ModularSettingsPlugin : Plugin<Settings> {
    override fun apply(target: Settings) = with(target) {
        val rootPath = rootDir.toPath().normalize()
        val modulesPath = rootPath.resolve("modules")
        // The directory listing is read fully and the stream closed before any include runs.
        for (subPath in Files.newDirectoryStream(modulesPath).use { it.toList() }) {
            if (Files.isDirectory(subPath))
                // Replacing separators turns the relative path modules/core/x into the Gradle path
                // modules:core:x.
                Platform.values().forEach { include(rootPath.relativize(subPath.resolve(it.codeName)).toString().replace(File.separatorChar, ':')) }
        }
    }
}
