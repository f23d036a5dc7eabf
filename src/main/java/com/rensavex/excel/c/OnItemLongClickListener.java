/*
 * Receives only the adapter position of the long-pressed row.
 */
package com.rensavex.excel.c;

public interface OnItemLongClickListener {
    void onItemLongClick(int pos);
}
