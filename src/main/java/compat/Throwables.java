package compat;

import java.lang.reflect.Method;

public abstract class Throwables
{
    static
    {
        final Method[] methods = Throwable.class.getMethods();

        // First addSuppressed taking a single Throwable, or null if there is none
        Method found = null;
        for (final Method method : methods)
        {
            if (method.getName().equals("addSuppressed"))
            {
                final Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 1 && parameterTypes[0] == Throwable.class)
                {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;

        // Searches for getSuppressed; the result is not kept
        for (int i = 0; i < methods.length && !methods[i].getName().equals("getSuppressed"); i++)
        {
        }
    }

    public static final Method addSuppressedMethod;
}
