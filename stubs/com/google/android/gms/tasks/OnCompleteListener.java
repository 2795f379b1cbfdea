// Stand-in for the Play services task completion listener.
package com.google.android.gms.tasks;


import com.google.android.gms.tasks.Task;
public interface OnCompleteListener {
    void e(Task task);
}
