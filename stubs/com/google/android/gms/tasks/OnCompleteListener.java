// Stand-in for the Play services task completion listener.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void e(Task task);
}
