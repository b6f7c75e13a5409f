/*
 * Runtime-visible annotation for types that lists field names as strings. Its value has no
 * default.
 */
package com.tordarel.mybatis.repository.sort.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface SortField {

    String[] value();
}
