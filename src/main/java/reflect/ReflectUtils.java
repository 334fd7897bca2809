/*
 * Helpers for MethodInvoker. They score how far argument types are from a method's parameter types
 * so that overloads can be ranked by summed distance, and they test and relax member access. Two
 * small helpers also find the first argument of a given type.
 */
package reflect;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ClassUtils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public abstract class ReflectUtils {
    /**
     * Ordered narrowest to widest, with char between short and int. getPrimitiveDistance moves one
     * step along this list per 0.1 of cost, and boolean is not in the list.
     */
    public static final Class<?>[] PRIMITIVE_TYPES = {Byte.TYPE, Short.TYPE, Character.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE};
    /**
     * This is the public, private and protected modifier bits (1|2|4); isPackagePrivate uses the
     * same literal.
     */
    public static final int ACCESS_MODIFIER_MASK = 7;

    public static boolean isPublicMember(Member member) {
        return member != null && Modifier.isPublic(member.getModifiers()) && !member.isSynthetic();
    }

    public static void makeAccessible(AccessibleObject accessibleObj) {
        // Only public members of package-private classes are opened. A SecurityException is
        // ignored, leaving the object inaccessible.
        if (accessibleObj != null && !accessibleObj.isAccessible()) {
            Member member = (Member) accessibleObj;
            if (Modifier.isPublic(member.getModifiers()) && isPackagePrivate(member.getDeclaringClass().getModifiers())) {
                try {
                    accessibleObj.setAccessible(true);
                } catch (SecurityException e) {
                }
            }
        }
    }

    public static boolean isPackagePrivate(int modifiers) {
        return (modifiers & 7) == 0;
    }

    public static float getParamsDistance(Class<?>[] callParams, Class<?>[] targetParams) {
        float sum = 0.0f;
        // Indexes targetParams by the length of callParams; callers pass signatures that are
        // already assignable, so the lengths match.
        for (int i = 0; i < callParams.length; i++) {
            sum += getMatchDistance(callParams[i], targetParams[i]);
        }
        return sum;
    }

    // Cost of passing fromType where toType is expected; lower means a closer match.
    public static float getMatchDistance(Class<?> fromType, Class<?> toType) {
        Class<?> current = fromType;
        float distance = 0.0f;
        if (toType.isPrimitive()) {
            return getPrimitiveDistance(fromType, toType);
        }
        // Climbs fromType's superclasses at 1.0 per step until reaching toType. For example,
        // Integer to Number costs 1.0. An interface target that the current class can be assigned
        // to adds 0.25 and stops, so ArrayList to List costs 0.25.
        while (current != null && !toType.equals(current)) {
            if (toType.isInterface() && ClassUtils.isAssignable(current, toType)) {
                distance += 0.25f;
                break;
            }
            distance += 1.0f;
            current = current.getSuperclass();
        }
        // Running off the chain adds 1.5. For example, an interface type passed for Object has a
        // null superclass and costs 1.0 + 1.5 = 2.5.
        if (current == null) {
            distance += 1.5f;
        }
        return distance;
    }

    // Counts the widening steps along PRIMITIVE_TYPES, plus a penalty for unboxing.
    public static float getPrimitiveDistance(Class<?> from, Class<?> to) {
        Class<?> wrapped;
        float distance;
        // A boxed argument is first mapped to its primitive, which costs 0.1 for unboxing. Each
        // matching list position then adds 0.1 and advances one step. For example, byte to int
        // goes byte, short, char, int for 0.3; Integer to int costs 0.1; int to long costs 0.1.
        if (!from.isPrimitive()) {
            wrapped = ClassUtils.wrapperToPrimitive(from);
            distance = 0.1f;
        } else {
            distance = 0.0f;
            wrapped = from;
        }
        int index = 0;
        while (true) {
            if (wrapped != to && index < PRIMITIVE_TYPES.length) {
                if (wrapped == PRIMITIVE_TYPES[index]) {
                    distance += 0.1f;
                    if (index < PRIMITIVE_TYPES.length - 1) {
                        wrapped = PRIMITIVE_TYPES[index + 1];
                    }
                }
                index++;
            } else {
                break;
            }
        }
        return distance;
    }

    public static int compareMatches(Class<?>[] candidateA, Class<?>[] candidateB, Class<?>[] actualTypes) {
        float scoreA = getParamsDistance(actualTypes, candidateA);
        float scoreB = getParamsDistance(actualTypes, candidateB);
        // A negative result means candidateA is closer. Equal scores give 0, so findMethod keeps
        // the method it already had.
        if (scoreA < scoreB) {
            return -1;
        }
        return scoreB < scoreA ? 1 : 0;
    }

    /**
     * The first argument that is an instance of type, or null.
     */
    public static <T> T findFirstInstance(Object[] args, Class<T> type) {
        int index = indexOfAssignable(args, type);
        return index == -1 ? null : type.cast(args[index]);
    }

    /**
     * The index of the first argument that is an instance of type, or -1.
     */
    public static int indexOfAssignable(Object[] args, Class<?> type) {
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                // isInstance is false for null, so null arguments are never matched, and a null
                // args array yields -1.
                if (type.isInstance(args[i])) {
                    return i;
                }
            }
        }
        return -1;
    }
}
