/**
 * Supplies the JVM target's platformName, so greeting reports JVM there.
 */
actual fun platformName() = "JVM"
