/*
 * Base class for per-model data access objects: it keeps the DatabaseHelper passed to its
 * constructor and supplies create, update, delete, query and count methods returning -1, null or
 * 0, which subclasses override for the operations they support.
 */
package com.dornemex.youshang.kdb.business.global;

import java.util.List;

public abstract class BaseDao<Model> {

    private DatabaseHelper helper;

    public BaseDao(DatabaseHelper helper) {
        this.helper = helper;
    }

    public int create(Model model) {
        return -1;
    }

    public int update(Model model) {
        return -1;
    }

    public int delete(Model model) {
        return -1;
    }

    public List<Model> query2(String... fktValue) {
        return null;
    }

    public List<Model> queryByField(String field,Object value){
        return null;
    }

    public Model getById(long id) {
        return null;
    }

    public long count() {
        return 0L;
    }

    public DatabaseHelper getHelper() {
        return helper;
    }

    /**
     * Returns true for both a null list and an empty one.
     */
    public boolean isEmpty(List<?> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

}
