package com.dalbera.lib.bean;

/**
 * Base of the beans that gather the replies of a composite request.
 */
public class BaseDataBean extends BaseBean {
}
