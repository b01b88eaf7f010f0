/*
 * Lets a configuration name be called like a function, adding one dependency in each platform
 * subproject.
 */
package ru.obtebex.multigradle.util

import org.gradle.api.Project

class MultiplatformDependenciesScope(private val project: Project) {
    operator fun String.invoke(projectDependency: Project) = with(project) {
        Platform.values().forEach {
            val platformProject = project(it.codeName)
            // For configuration c, each platform child X gets c on projectDependency's own X
            // child.
            platformProject.dependencies.add(this@invoke, projectDependency.project(it.codeName))
        }
    }

    operator fun String.invoke(notation: String, versionProperty: String, unnamedPlatform: Platform?) = with(project) {
        Platform.values().forEach {
            val platformProject = project(it.codeName)
            val dep = platformProject.dependencies.create(notation)
            // Group and name come from the parsed notation, for example "g:a" with code name p
            // becomes "g:a-p:<version>", without the suffix for unnamedPlatform.
            platformProject.dependencies.add(this@invoke, "${dep.group}:${dep.name}${if (it == unnamedPlatform) "" else "-${it.codeName}"}:${project.properties[versionProperty]}")
        }
    }
}
