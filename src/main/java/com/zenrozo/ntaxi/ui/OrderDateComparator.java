/*
 * Sorts orders by id, highest first, whatever the class name says.
 */
package com.zenrozo.ntaxi.ui;

import java.util.Comparator;

import unnamed.Order;

class OrderDateComparator implements Comparator {

    final MyOrdersActivity activity;

    OrderDateComparator(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareOrders((Order) o1, (Order) o2);
    }

    public int compareOrders(Order o1, Order o2) {
        // Example: ids 5 and 9 give 9 - 5 = 4, a positive value, so order 5 is placed after order
        // 9.
        return o2.getId() - o1.getId();
    }

}
