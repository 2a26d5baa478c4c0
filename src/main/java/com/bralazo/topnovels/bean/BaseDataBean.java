package com.bralazo.topnovels.bean;

/**
 * Base of the list data beans.
 */
public class BaseDataBean {
}
