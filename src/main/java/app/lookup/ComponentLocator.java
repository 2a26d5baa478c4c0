/*
 * Declares one lookup contract that returns a Component for a given Class object.
 */
package app.lookup;

public interface ComponentLocator {

    Component locate(Class<?> location);
}
