/*
 * Reflection helper for the base screens: it reads generic superclass declarations to learn which
 * binding class to inflate.
 */
package com.dravelio.frame.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the binding class a screen names as its base class's type argument, so the base can inflate it.
 */
final class BindingTypes {

    private BindingTypes() {
    }

    /**
     * Walks from the screen's class up to the base, taking the first type argument that is a
     * subclass of {@code bindingType} (an intermediate base may pass its own type variable on).
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> find(Class<?> screen, Class<?> bindingType) {
        // Checks each class's superclass declaration, not the class itself, and stops below
        // Object.
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Type variables fail the instanceof Class check, so a generic intermediate
                    // base is passed over and the walk goes on upward.
                    if (arg instanceof Class && bindingType.isAssignableFrom((Class<?>) arg)) {
                        // For example, MainActivity extends BaseDbActivity<ActivityMainBinding>
                        // returns ActivityMainBinding at the first step.
                        return (Class<T>) arg;
                    }
                }
            }
        }
        // Reached when the base is extended raw or only through type variables.
        throw new IllegalStateException(screen.getName() + " names no " + bindingType.getSimpleName());
    }
}
