/*
 * Four cache placements: none, database only, memory only, or both.
 */
package unnamed;

public enum CacheMode
{
    NONE, 
    DB_ONLY, 
    MEMORY_ONLY, 
    DB_AND_MEMORY;
}
