// Stand-in for DBFlow 4 @Database: marks the database class; the file is name + ".db".
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {
    /** Defaults to the class's simple name. */
    String name() default "";

    int version();
}
