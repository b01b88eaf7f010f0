/**
 * Declares platformName, which the jvm and js core subprojects implement for their targets.
 */
expect fun platformName(): String
