/*
 * Empty marker interface for mappers, carrying Spring's @Validated annotation.
 */
package com.tordarel.mybatis.repository.mapper;

import org.springframework.validation.annotation.Validated;

@Validated
public interface BaseMapper {

}
