/*
 * Interface that adds no members to DataSource2.Factory and only gives it a second type name.
 */
package unnamed;

public interface AppDataSourceFactory extends DataSource2.Factory {
}
