/*
 * Event named "status_chargeable" that records a user value and an order id as one joined
 * parameter.
 */
package com.drabenex.gamescommon.tracking;

public class StatusChargeableEvent extends BaseEvent {

	public StatusChargeableEvent() {
        super();
        setName("status_chargeable");
    }

    public void setOrderUser(String aValue, long orderId) {
        // Joins the two with a pipe, e.g. ("u7", 42) gives "u7|42"; a null user becomes "null|42".
        addParameter("order_user ", aValue + "|" + orderId);
    }
}
