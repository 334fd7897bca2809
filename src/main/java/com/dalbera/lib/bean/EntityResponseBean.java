package com.dalbera.lib.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The API's reply: a code, a message and the data.
 */
public class EntityResponseBean<T> implements Serializable {

    @JSONField(name = "code")
    public int code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public T data;

    /**
     * Builds a reply that holds one page of items (an ArrayDataBean), for lists filled locally.
     */
    public static class Builder<T> {
        private final ArrayDataBean<Object> page = new ArrayDataBean<>();

        public Builder() {
            page.currentPage = 1;
            page.totalPage = 1;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setList(List<?> list) {
            page.list = (List<Object>) list;
            return this;
        }

        public Builder<T> setCurrentPage(int currentPage) {
            page.currentPage = currentPage;
            return this;
        }

        public Builder<T> setTotalPage(int totalPage) {
            page.totalPage = totalPage;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <R> EntityResponseBean<R> build() {
            EntityResponseBean<R> bean = new EntityResponseBean<>();
            bean.data = (R) page;
            return bean;
        }
    }
}
