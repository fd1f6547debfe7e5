/*
 * Message-less checked exception that ApiClient throws when a request cannot complete.
 */
package rennetec.monkey.flow.support;

public class SupportException extends Exception {


    public SupportException() {
        super();
    }
}
