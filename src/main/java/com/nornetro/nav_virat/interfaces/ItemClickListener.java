/*
 * Callback that reports the int position of a tapped item.
 */
package com.nornetro.nav_virat.interfaces;

public interface ItemClickListener {
    void onClick(int position);
}
