/*
 * Declares an empty final class with no fields or methods of its own.
 */
package rennetec.monkey.flow.resource;

public final class ResourceIds {
}
