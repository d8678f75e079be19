/*
 * Wraps a java.lang.Class and derives Kotlin-style qualified and simple names from it. A name
 * comes from ClassNameMapper when it knows the JVM name, otherwise from the Class's own canonical
 * or simple name. An array of primitives gets the mapped component name plus "Array", and any
 * other array gets a generic Array name. equals and hashCode both go through
 * ViewExtensions.classKey, so they agree, and the static classIndexMap gives each listed callback
 * interface its position in the list.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class JvmClassReference implements ClassProvider, ClassMarker {
    public final Class jClass;
    /**
     * Built once in the static initialiser from IndexedClass pairs; for example Callback pairs
     * with 0, Callback1 with 1 and ComposeLambda with 2.
     */
    public static final Map classIndexMap;

    static {
        // maps each listed function interface class to its position in the list
        Iterable iterable = CommonHelpers.listOf(new Class[]{Callback.class, Callback1.class, ComposeLambda.class, Callback2.class, Callback3.class, Callback4.class, Callback5.class, Callback6.class, Callback7.class, Callback8.class, Callback9.class, Callback10.class, Callback11.class, Callback12.class, Callback13.class, Callback14.class, Callback15.class, Callback16.class, Callback17.class, Callback18.class, Callback19.class, Callback20.class, Callback21.class});
        // Capacity comes from SizeHelpers.collectionSizeOrDefault, with 10 as the fallback.
        ArrayList arrayList = new ArrayList(SizeHelpers.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // A negative running index can only come from int overflow, so the loop stops there
            // through throwIndexOverflow and the throw after it.
            if (index < 0) {
                CommonHelpers.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new IndexedClass((Class) item, Integer.valueOf(index)));
            index = nextIndex;
        }
        classIndexMap = CollectionMaps.toMap(arrayList);
    }

    public JvmClassReference(Class cls) {
        // getClass() serves only as a null check: a null argument throws NullPointerException
        // before the field is set.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public final String qualifiedName() {
        String str;
        Class cls = this.jClass;
        cls.getClass();
        // Anonymous and local classes both fall through to return null, as they have no qualified
        // name here.
        if (!cls.isAnonymousClass()) {
            if (!cls.isLocalClass()) {
                if (cls.isArray()) {
                    Class<?> componentType = cls.getComponentType();
                    // Only primitive component types are mapped; int[] becomes the mapped name of
                    // "int" followed by "Array". An object array, or a primitive the mapper does
                    // not know, gives "kotlin.Array".
                    if (componentType.isPrimitive()) {
                        String mapQualifiedName = ClassNameMapper.mapQualifiedName(componentType.getName());
                        if (mapQualifiedName == null) {
                            str = null;
                        } else {
                            str = mapQualifiedName.concat("Array");
                        }
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        return str;
                    }
                    return "kotlin.Array";
                }
                String mapQualifiedName2 = ClassNameMapper.mapQualifiedName(cls.getName());
                if (mapQualifiedName2 == null) {
                    // An unmapped class falls back to Class.getCanonicalName.
                    return cls.getCanonicalName();
                }
                return mapQualifiedName2;
            }
        }
        return null;
    }

    public final String simpleName() {
        String str;
        Class cls = this.jClass;
        cls.getClass();
        // Anonymous classes yield null.
        if (!cls.isAnonymousClass()) {
            // For a local class, the enclosing method's or constructor's name plus '$' is stripped
            // when present. Otherwise the part after the first '$' is kept, or the whole name if
            // there is no '$'. For example, "run$Helper" declared in method run becomes "Helper".
            if (cls.isLocalClass()) {
                String simpleName = cls.getSimpleName();
                Method enclosingMethod = cls.getEnclosingMethod();
                if (enclosingMethod != null) {
                    return Base64Codec.removePrefix(simpleName, enclosingMethod.getName() + '$');
                }
                Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
                if (enclosingConstructor != null) {
                    return Base64Codec.removePrefix(simpleName, enclosingConstructor.getName() + '$');
                }
                int indexOf$default = Base64Codec.indexOfChar(simpleName, '$', 0, 6);
                if (indexOf$default == -1) {
                    return simpleName;
                }
                return simpleName.substring(indexOf$default + 1, simpleName.length());
            } else if (cls.isArray()) {
                Class<?> componentType = cls.getComponentType();
                if (componentType.isPrimitive()) {
                    String mapSimpleName = ClassNameMapper.mapSimpleName(componentType.getName());
                    if (mapSimpleName == null) {
                        str = null;
                    } else {
                        str = mapSimpleName.concat("Array");
                    }
                } else {
                    str = null;
                }
                if (str != null) {
                    return str;
                }
                return "Array";
            } else {
                // Non-array, non-local classes use the mapper's simple name, else
                // Class.getSimpleName.
                String mapSimpleName2 = ClassNameMapper.mapSimpleName(cls.getName());
                if (mapSimpleName2 == null) {
                    return cls.getSimpleName();
                }
                return mapSimpleName2;
            }
        } else {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two references are equal when their classKey values match, which hashCode also uses, so
        // equal objects hash alike.
        if (!(obj instanceof JvmClassReference) || !ViewExtensions.classKey(this).equals(ViewExtensions.classKey((ClassProvider) obj))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewExtensions.classKey(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
