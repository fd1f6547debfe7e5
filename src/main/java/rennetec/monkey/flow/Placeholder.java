/*
 * Empty final class that declares no fields or methods.
 */
package rennetec.monkey.flow;

public final class Placeholder {}
