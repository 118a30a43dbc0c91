package com.evrelin.common.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the VM / VB type arguments that a screen gives its base class, and inflates the view
 * binding through the binding class's static {@code inflate} methods.
 */
final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * The class given as type parameter {@code index} of {@code base} by {@code type} or one of its
     * superclasses. Type variables passed on by generic intermediate classes (e.g.
     * {@code CreateBaseActivity<VM, VB> : BaseActivity<VM, VB>}) are followed down to the concrete
     * subclass; a variable left open falls back to its bound.
     */
    static Class<?> of(Class<?> type, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> c = type;
        while (c != null && c != base) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type a = args[i];
                    if (a instanceof TypeVariable && bindings.containsKey(a)) {
                        a = bindings.get(a);
                    }
                    bindings.put(vars[i], a);
                }
                c = raw;
            } else {
                c = c.getSuperclass();
            }
        }
        if (c == null) {
            throw new IllegalStateException(type.getName() + " does not extend " + base.getName());
        }
        Type t = bindings.get(base.getTypeParameters()[index]);
        if (t == null) {
            t = base.getTypeParameters()[index];
        }
        return rawClass(t);
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        if (t instanceof TypeVariable) {
            return rawClass(((TypeVariable<?>) t).getBounds()[0]);
        }
        if (t instanceof WildcardType) {
            return rawClass(((WildcardType) t).getUpperBounds()[0]);
        }
        if (t instanceof GenericArrayType) {
            return Object[].class;
        }
        return Object.class;
    }

    /**
     * Calls the binding class's static {@code inflate(LayoutInflater)}.
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> bindingClass, LayoutInflater inflater) {
        return (VB) invoke(bindingClass, new Class<?>[]{LayoutInflater.class}, inflater);
    }

    /**
     * Calls the binding class's static {@code inflate(LayoutInflater, ViewGroup, boolean)}, without
     * attaching the view to {@code parent}.
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        return (VB) invoke(bindingClass, new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, parent, false);
    }

    private static Object invoke(Class<?> bindingClass, Class<?>[] types, Object... args) {
        if (!ViewBinding.class.isAssignableFrom(bindingClass) || bindingClass == ViewBinding.class) {
            throw new IllegalStateException("No view binding class as type argument: " + bindingClass.getName());
        }
        try {
            Method method = bindingClass.getMethod("inflate", types);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Inflating " + bindingClass.getName() + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
