/*
 * Callback with two argument-free outcomes, resolve and reject, both supplied by subclasses.
 */
package lannovel.china.com.chinaresourceground.ui.base;

public abstract class RequestCallback  {
    public abstract void resolve();

    public abstract void reject();
}
