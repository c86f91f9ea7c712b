/*
 * Stores one attached view of type T for presenter subclasses.
 */
package bus.suining.systech.com.gj.logic;

public abstract class BasePresenter<T> {
    public T view;
    public void setView(T view){
        this.view = view;
    }
}
