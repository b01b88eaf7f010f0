/**
 * Builds a greeting that names the current platform through platformName.
 */
fun greeting() = "Hello from ${platformName()}"
