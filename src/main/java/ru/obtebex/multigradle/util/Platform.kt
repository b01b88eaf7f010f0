package ru.obtebex.multigradle.util

import org.gradle.api.Project

enum class Platform(val codeName: String) {
    COMMON("common"), JVM("jvm"), JS("js");

    fun applyProject(project: Project, module: Project, root: Project, extension: MultiGradleExtension) = with(project) {
        apply(mapOf("plugin" to "kotlin-platform-$codeName"))
        // Kotlin's own artifacts name the JVM one plainly and the others "name-<codeName>".
        dependencies.add("compile", "org.jetbrains.kotlin:kotlin-stdlib${if (this@Platform == JVM) "" else "-$codeName"}:${extension.kotlinVersion}")
        // Platform subprojects implement the expected declarations of the module's common one.
        if (this@Platform != COMMON) dependencies.add("expectedBy", module.project(COMMON.codeName))
    }

    companion object {
        fun valueOfCodeName(codeName: String) = values().firstOrNull { it.codeName == codeName } ?: throw IllegalArgumentException("No platform has code name $codeName")
    }
}
