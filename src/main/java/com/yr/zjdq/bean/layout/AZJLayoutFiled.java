/*
 * Empty class with no fields or methods; only its type exists.
 */
package com.yr.zjdq.bean.layout;

public class AZJLayoutFiled {

}
