/*
 * Includes one top-level subproject per Platform, named by its code name.
 */
package ru.obtebex.multigradle.plugin.simple

import org.gradle.api.Plugin
import org.gradle.api.initialization.Settings
import ru.obtebex.multigradle.util.Platform

class SimpleSettingsPlugin : Plugin<Settings> {
    override fun apply(target: Settings) {
        Platform.values().forEach { target.include(it.codeName) }
    }
}
