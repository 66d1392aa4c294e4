/*
 * One no-argument callback, onAction, run for a snackbar's action.
 */
package com.veltemex.service.interfaces;

public interface OnSnackbarActionListener {

    void onAction();
}
