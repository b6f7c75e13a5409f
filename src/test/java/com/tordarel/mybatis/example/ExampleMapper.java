/*
 * Gets all its calls from CrudMapper, for ExamplePO rows keyed by Long.
 */
package com.tordarel.mybatis.example;

import com.tordarel.mybatis.repository.mapper.CrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExampleMapper extends CrudMapper<ExamplePO, Long> {

}
