/*
 * Row object with a name, on top of the id, status and remarks inherited from BasePO, sorted by
 * id.
 */
package com.tordarel.mybatis.example;

import com.tordarel.mybatis.repository.po.BasePO;
import com.tordarel.mybatis.repository.sort.annotation.SortField;

@SortField("id")
public class ExamplePO extends BasePO<Long> {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Reads the inherited fields through their getters.
        return "ExamplePO{id=" + getId() + ", name=" + name + ", status=" + getStatus() + ", remarks=" + getRemarks() + "}";
    }
}
