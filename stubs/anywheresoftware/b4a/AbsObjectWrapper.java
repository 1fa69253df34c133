// Stand-in for the B4A runtime's wrapper base (outside code, written from this app's call sites).
package anywheresoftware.b4a;

/** Holds one Android or Java object; the app's wrappers all extend it. */
public class AbsObjectWrapper<T> {
    private T object;

    /** Puts o into the given wrapper and returns that wrapper, even when o is null. */
    @SuppressWarnings("unchecked")
    public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> w, Object o) {
        ((AbsObjectWrapper<Object>) w).setObject(o);
        return w;
    }

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
