/*
 * Exposes six fixed int values as one public static final array.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] ids = new int[]{
        2130903088,
        2130903089,
        2130903090,
        2130903091,
        2130903092,
        2130903093,
    };
}
