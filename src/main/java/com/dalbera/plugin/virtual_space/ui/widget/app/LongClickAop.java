package com.dalbera.plugin.virtual_space.ui.widget.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click of the long-press panel whose body the click aspect runs (LongClickTask closures).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LongClickAop {
}
