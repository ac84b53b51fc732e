/*
 * Generic callback receiving a clicked item together with its position.
 */
package com.vallelia.ajio.myaccount.order;

public interface OnItemClickListener<T>{
    void OnItemClick(T item, int position);
}
