/*
 * Runs platform setup on every grandchild of the "modules" project, mapping each grandchild's name
 * to a Platform by code name.
 */
package ru.obtebex.multigradle.plugin.modular

import org.gradle.api.Project
import ru.obtebex.multigradle.plugin.common.CommonProjectPlugin
import ru.obtebex.multigradle.util.MultiGradleExtension
import ru.obtebex.multigradle.util.Platform

class ModularProjectPlugin : CommonProjectPlugin() {
    override fun apply(target: Project, extension: MultiGradleExtension) {
        // Arguments: platform project, its module parent, root project, shared extension.
        target.project("modules").subprojects.forEach { it.subprojects.forEach { pTarget -> Platform.valueOfCodeName(pTarget.name).applyProject(pTarget, it, target, extension) } }
    }
}
