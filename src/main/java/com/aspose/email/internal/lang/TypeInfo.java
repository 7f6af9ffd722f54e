/*
 * Looks up public members of a wrapped Java class by name, using an int of .NET binding flags as
 * the filter. matches and sameName test each candidate from Class.getMethods or getFields. Each
 * lookup returns the first candidate that passes, wrapped as PropertyInfo, FieldInfo or
 * MethodInfo, or null when none passes. getMethod also checks parameter types, and box lets a
 * primitive parameter accept its wrapper class.
 */
package com.aspose.email.internal.lang;

import com.aspose.email.internal.reflection.FieldInfo;
import com.aspose.email.internal.reflection.MethodInfo;
import com.aspose.email.internal.reflection.PropertyInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A type for reflection (the .NET Type) on java.lang.Class. The int arguments are .NET BindingFlags:
 * 1 IgnoreCase, 4 Instance, 8 Static, 16 Public. A property "Name" is a public getName()/isName() method.
 */
public class TypeInfo {

    private final Class<?> type;

    public TypeInfo(Class<?> type) {
        this.type = type;
    }

    public Class<?> toJavaClass() {
        return type;
    }

    public String getName() {
        return type.getSimpleName();
    }

    public String getFullName() {
        return type.getName();
    }

    /**
     * Public access is required whether or not bit 16 is set. A static member needs bit 8 and an
     * instance member needs bit 4, so flags 20 (16|4) finds only public instance members, and
     * flags 16 alone finds nothing.
     */
    private static boolean matches(int modifiers, int flags) {
        boolean isStatic = Modifier.isStatic(modifiers);
        return Modifier.isPublic(modifiers) && ((isStatic && (flags & 8) != 0) || (!isStatic && (flags & 4) != 0));
    }

    /**
     * Bit 1 makes the compare ignore case, so "subject" matches "Subject".
     */
    private static boolean sameName(String a, String b, int flags) {
        return (flags & 1) != 0 ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public PropertyInfo getProperty(String name, int flags) {
        // Inherited public methods count too, so "Class" finds getClass(). getMethods returns
        // methods in no fixed order, so when both getName and isName fit, either one may be
        // returned.
        for (Method m : type.getMethods()) {
            if (m.getParameterCount() == 0 && matches(m.getModifiers(), flags) && m.getReturnType() != void.class
                    && ((m.getName().startsWith("get") && sameName(m.getName().substring(3), name, flags))
                    || (m.getName().startsWith("is") && sameName(m.getName().substring(2), name, flags)))) {
                return new PropertyInfo(m);
            }
        }
        return null;
    }

    public FieldInfo getField(String name, int flags) {
        for (Field f : type.getFields()) {
            if (matches(f.getModifiers(), flags) && sameName(f.getName(), name, flags)) {
                return new FieldInfo(f);
            }
        }
        return null;
    }

    /** The public method of the name whose parameters take arguments of the types. */
    public MethodInfo getMethod(String name, int flags, Object binder, TypeInfo[] types, Object modifiers) {
        for (Method m : type.getMethods()) {
            if (!matches(m.getModifiers(), flags) || !sameName(m.getName(), name, flags) || m.getParameterCount() != types.length) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            boolean ok = true;
            for (int i = 0; i < params.length && ok; i++) {
                // A null entry accepts any parameter. Boxing lets an int parameter accept
                // TypeInfo(Integer.class), because box(int) is Integer and Integer is assignable
                // from Integer. Reference parameters also accept subclasses.
                ok = types[i] == null || params[i] == types[i].type || box(params[i]).isAssignableFrom(types[i].type);
            }
            if (ok) {
                return new MethodInfo(m);
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) {
            return Integer.class;
        }
        if (c == long.class) {
            return Long.class;
        }
        if (c == boolean.class) {
            return Boolean.class;
        }
        if (c == double.class) {
            return Double.class;
        }
        if (c == float.class) {
            return Float.class;
        }
        if (c == short.class) {
            return Short.class;
        }
        if (c == byte.class) {
            return Byte.class;
        }
        // char is the only parameter primitive left at this point.
        return Character.class;
    }

    public boolean equals(Object obj) {
        // Equality is by Class identity, which keeps it consistent with hashCode.
        return obj instanceof TypeInfo && ((TypeInfo) obj).type == type;
    }

    public int hashCode() {
        return type.hashCode();
    }

    public String toString() {
        return type.getName();
    }
}
