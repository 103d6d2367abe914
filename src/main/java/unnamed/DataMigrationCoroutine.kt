package unnamed

// Initializer step that runs all given migrations against the initializer api
fun migrationInitializer(
        migrations: List<ke0<Any?>>
): suspend (ht2) -> Unit = { api ->
    oe0.yUlEn2vg80.yUlEn2vg80(migrations, api)
}
