package ru.obtebex.multigradle.util

import org.gradle.api.Project

class MultiGradleExtension {
    lateinit var kotlinVersion: String

    // Settings come from the project's properties, given in gradle.properties or with -P.
    fun load(project: Project) = apply { kotlinVersion = project.property("kotlinVersion") as String }
}
