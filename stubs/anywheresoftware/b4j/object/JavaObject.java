// Stand-in for the JavaObject library class (outside code, written from this app's call sites).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/** Calls methods by reflection on a wrapped object, or on a class's static methods. */
public class JavaObject extends AbsObjectWrapper<Object> {
    private boolean isStatic;

    @Override
    public void setObject(Object o) {
        super.setObject(o);
        isStatic = false;
    }

    /** Targets the static methods of the class. */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        isStatic = true;
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c.getParameterTypes(), args)) {
                setObject(invoke(c, null, args));
                return;
            }
        throw new NoSuchMethodException("Constructor not found in: " + className);
    }

    /** Runs the named method; args may be null. Boxed values match primitive parameters. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = isStatic ? null : getObject();
        Class<?> cls = isStatic ? (Class<?>) getObject() : target.getClass();
        Method fallback = null;
        for (Class<?> t : types(cls, new ArrayList<Class<?>>()))
            for (Method m : t.getMethods())
                if (m.getName().equals(name) && fits(m.getParameterTypes(), args)
                        && Modifier.isStatic(m.getModifiers()) == isStatic) {
                    if (Modifier.isPublic(m.getDeclaringClass().getModifiers()))
                        return invoke(m, target, args);
                    if (fallback == null)
                        fallback = m;
                }
        if (fallback == null)
            throw new NoSuchMethodException("Method: " + name + " not found in: " + cls.getName());
        fallback.setAccessible(true);
        return invoke(fallback, target, args);
    }

    /** The class, its superclasses and all their interfaces. */
    private static ArrayList<Class<?>> types(Class<?> c, ArrayList<Class<?>> out) {
        if (c == null || out.contains(c))
            return out;
        out.add(c);
        types(c.getSuperclass(), out);
        for (Class<?> i : c.getInterfaces())
            types(i, out);
        return out;
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        int n = args == null ? 0 : args.length;
        if (params.length != n)
            return false;
        for (int i = 0; i < n; i++) {
            if (args[i] == null ? params[i].isPrimitive() : !box(params[i]).isInstance(args[i]))
                return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive())
            return c;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == char.class) return Character.class;
        if (c == byte.class) return Byte.class;
        return c == short.class ? Short.class : Void.class;
    }

    /** Invokes and rethrows the callee's own exception. */
    private static Object invoke(Object member, Object target, Object[] args) throws Exception {
        try {
            return member instanceof Method ? ((Method) member).invoke(target, args) : ((Constructor<?>) member).newInstance(args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }
}
