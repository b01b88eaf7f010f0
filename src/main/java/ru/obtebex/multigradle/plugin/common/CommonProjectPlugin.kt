/*
 * Base project plugin: loads a MultiGradleExtension, registers it, then passes it to the
 * subclass's apply.
 */
package ru.obtebex.multigradle.plugin.common

import org.gradle.api.Plugin
import org.gradle.api.Project
import ru.obtebex.multigradle.util.MultiGradleExtension

abstract class CommonProjectPlugin : Plugin<Project> {
    override fun apply(target: Project) = with(target) {
        val extension = MultiGradleExtension().load(this)
        // Registering before the subclass hook lets build scripts reach it as "multigradle".
        extensions.add("multigradle", extension)
        apply(this, extension)
    }

    abstract fun apply(target: Project, extension: MultiGradleExtension)
}
