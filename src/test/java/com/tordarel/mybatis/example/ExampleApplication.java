/*
 * Command-line demo that starts the Spring context, gets ExampleMapper and prints the result of
 * each CRUD call on rows 1 to 3, ending by deleting all three so the table is left empty.
 */
package com.tordarel.mybatis.example;

import com.tordarel.mybatis.repository.po.AbstractPOQueryCondition;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        // Try-with-resources closes the context, and so the data source, when the demo ends.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            ExampleMapper mapper = context.getBean(ExampleMapper.class);
            System.out.println("insert: " + mapper.insert(po(1L, "apple"), po(2L, "pear"), po(3L, "apple")));
            ExamplePO pear = mapper.selectByPrimaryKey(2L);
            System.out.println("selectByPrimaryKey(2): " + pear);
            pear.setRemarks("ripe");
            System.out.println("updateByPrimaryKey: " + mapper.updateByPrimaryKey(pear));
            // Row 3 gets only id and name set, so the selective update is expected to skip its
            // null remarks.
            System.out.println("updateByPrimaryKeySelective: " + mapper.updateByPrimaryKeySelective(po(3L, "plum")));
            System.out.println("selectByCondition(apple): " + mapper.selectByCondition(new ExampleCondition("apple")));
            System.out.println("selectByCondition(EMPTY): " + mapper.selectByCondition(AbstractPOQueryCondition.EMPTY));
            System.out.println("deleteByPrimaryKey: " + mapper.deleteByPrimaryKey(1L, 2L, 3L));
        }
    }

    /**
     * Sets only id and name; status and remarks keep the BasePO defaults.
     */
    public static ExamplePO po(Long id, String name) {
        ExamplePO po = new ExamplePO();
        po.setId(id);
        po.setName(name);
        return po;
    }
}
