/*
 * An empty parameter type; the tests pass a new one to init.
 */
package com.welvotia.common.model;

public class JHInitParams {
}
