/**
 * Supplies the JS target's platformName, so greeting reports JS there.
 */
actual fun platformName() = "JS"
