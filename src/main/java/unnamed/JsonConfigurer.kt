/*
 * Configures a JSON builder to ignore unknown keys while decoding.
 */
package unnamed

val JsonConfigurer: Function1<JsonConfigBuilder, Unit> = { m ->
    m.ignoreUnknownKeys = true
}
