/*
 * Runnable base whose onComplete must be assigned before the task's thread starts.
 */
package rennetec.monkey.flow.support;

abstract class CallbackTask implements Runnable {
    protected Runnable onComplete;
}
