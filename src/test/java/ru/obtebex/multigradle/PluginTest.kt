/*
 * Tests the plugins end to end. Each test writes settings, build and property files into a
 * temporary folder, runs the gradle command there and checks the exit code and printed output. One
 * test covers the simple layout and its failure on an unknown subproject name. The other covers
 * nested modules whose per-platform dependencies come through MultiplatformDependenciesScope.
 */
package ru.obtebex.multigradle

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class PluginTest {
    @get:Rule
    val folder = TemporaryFolder()

    // Writes a user build that applies both plugins, runs gradle on it and returns its exit code
    // and output.
    private fun gradle(plugins: String, settings: String, build: String, vararg tasks: String) = with(folder.root) {
        // The plugin jar path comes from the jar system property. apply ends in a partial class
        // name, so each file appends SettingsPlugin or ProjectPlugin to it.
        val apply = "buildscript { repositories { mavenCentral() }; dependencies { classpath files('${System.getProperty("jar")}'), 'org.jetbrains.kotlin:kotlin-gradle-plugin:1.2.71' } }\napply plugin: ru.obtebex.multigradle.plugin.$plugins"
        resolve("settings.gradle").writeText("${apply}SettingsPlugin\n$settings")
        resolve("build.gradle").writeText("${apply}ProjectPlugin\n$build")
        // MultiGradleExtension reads this value, so resolved artifacts show 1.2.60 rather than the
        // 1.2.71 build plugin version.
        resolve("gradle.properties").writeText("kotlinVersion=1.2.60")
        // Merging stderr into stdout lets a failed build's message be asserted, and -q keeps the
        // output to what the tasks print.
        val process = ProcessBuilder("gradle", "-q", *tasks).directory(this).redirectErrorStream(true).start()
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        val output = process.inputStream.bufferedReader().readText()
        process.waitFor() to output
    }

    private fun assertHas(output: String, vararg lines: String) = lines.forEach { assertTrue(output, it in output) }

    @Test
    fun simpleLayout() {
        val (code, output) = gradle("simple.Simple", "", "", "projects", ":js:dependencies")
        assertEquals(output, 0, code)
        // The expectedBy line shows js depending on common, as Platform.applyProject adds for
        // non-common platforms.
        assertHas(output, "Project ':common'", "Project ':jvm'", "Project ':js'", "kotlin-stdlib-js:1.2.60", "expectedBy\n\\--- project :common")
        // A subproject whose name is no platform's fails the build.
        val (failedCode, failedOutput) = gradle("simple.Simple", "include 'docs'", "", "projects")
        assertEquals(failedOutput, 1, failedCode)
        assertHas(failedOutput, "No platform has code name docs")
    }

    @Test
    fun modularLayout() {
        folder.newFolder("modules", "core")
        folder.newFolder("modules", "app")
        // A plain file under modules must not become a project, so notes must be absent from the
        // output.
        folder.newFile("modules/notes")
        val (code, output) = gradle("modular.Modular", "", """
            new ru.obtebex.multigradle.util.MultiplatformDependenciesScope(project(':modules:app')).with {
                invoke('compile', project(':modules:core'))
                invoke('testCompile', 'org.jetbrains.kotlin:kotlin-test', 'kotlinVersion', ru.obtebex.multigradle.util.Platform.JVM)
            }""", "projects", ":modules:app:common:dependencies", ":modules:app:jvm:dependencies", ":modules:app:js:dependencies")
        assertEquals(output, 0, code)
        assertTrue(output, "notes" !in output)
        // Each section of the dependencies output starts with the name of app's platform subproject.
        val (common, jvm, js) = output.split("Project :modules:app:").drop(1)
        // kotlin-test keeps its plain name only for JVM, the Platform passed to invoke, and takes
        // a -common or -js suffix elsewhere.
        assertHas(common, "project :modules:core:common", "kotlin-test-common:1.2.60")
        assertHas(jvm, "project :modules:core:jvm", "kotlin-test:1.2.60")
        assertHas(js, "project :modules:core:js", "kotlin-test-js:1.2.60")
    }
}
