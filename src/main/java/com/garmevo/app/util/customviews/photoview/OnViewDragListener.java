/*
 * Declares a public callback that receives horizontal and vertical drag deltas.
 */
package com.garmevo.app.util.customviews.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
