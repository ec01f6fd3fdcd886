/*
 * Package-private callback that receives a rotation value along with focus point X and Y
 * coordinates.
 */
package uk.co.senab.photoview.mb;

interface OnRotateListener
{
    void onRotate(float rotation, float curFocusX, float curFocusY);
}
