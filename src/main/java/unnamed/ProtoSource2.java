/*
 * Marker interface adding no members to ProtoSourceBase.
 */
package unnamed;

public interface ProtoSource2 extends ProtoSourceBase {}
