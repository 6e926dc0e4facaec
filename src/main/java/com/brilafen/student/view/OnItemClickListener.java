/*
 * Callback for a clicked item that receives the item and its position.
 */
package com.brilafen.student.view;

public interface OnItemClickListener<T> {

    void onItemClick(T t, int position);
}
