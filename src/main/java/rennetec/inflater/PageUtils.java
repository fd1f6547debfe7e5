/*
 * Declares an empty final class with no members or behaviour.
 */
package rennetec.inflater;

public final class PageUtils {
}
