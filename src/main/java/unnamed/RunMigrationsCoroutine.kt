/*
 * Passes the value through each migration whose process check accepts it, in list order, and
 * returns the final value.
 */
package unnamed

suspend fun runMigrations(
        value: Any,
        migrations: List<SuspendableHandler<Any>>,
        initializers: MutableList<suspend () -> Unit>
) : Any {
    var handledValue: Any = value
    migrations.forEach { migration: SuspendableHandler<Any> ->
        val process = migration.process(handledValue)
        if (process) {
            // Cleanup is queued as a lambda, not run here.
            initializers.add { migration.cleanUp() }
            handledValue = migration.handle(handledValue)
        }
    }

    return handledValue
}
