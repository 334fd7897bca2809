/*
 * Declares a class with no fields or methods of its own.
 */
package com.dalbera.android.bean.recharge;

public class StatisticsEventBean {

}
