/*
 * Concrete subclass of LoggerBase that adds no fields or behaviour.
 */
package rennetec.log;

public class DefaultLogger extends LoggerBase {

}
