/*
 * Runs platform setup on each direct subproject, mapping its name to a Platform by code name.
 */
package ru.obtebex.multigradle.plugin.simple

import org.gradle.api.Project
import ru.obtebex.multigradle.plugin.common.CommonProjectPlugin
import ru.obtebex.multigradle.util.MultiGradleExtension
import ru.obtebex.multigradle.util.Platform

class SimpleProjectPlugin : CommonProjectPlugin() {
    override fun apply(target: Project, extension: MultiGradleExtension) {
        // The target is passed as both parent and root, since platform projects sit directly under
        // it.
        target.subprojects.forEach { pTarget -> Platform.valueOfCodeName(pTarget.name).applyProject(pTarget, target, target, extension) }
    }
}
