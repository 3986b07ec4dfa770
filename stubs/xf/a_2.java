// Stand-in for AndroidX WebKit's BoundaryInterfaceReflectionUtil under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package xf;

public class a_2 {
    public static Object f(Class clazz, Object invocationHandler) {
        throw new UnsupportedOperationException();
    }
}
