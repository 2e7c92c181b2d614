/*
 * Single-method callback that receives a TaskEvent each time one is delivered to it.
 */
package com.lorneto.android.mynetapp.interfce;

import com.lorneto.android.mynetapp.event.TaskEvent;

public interface ITaskEventListener {

	void handleTaskEvent(TaskEvent e);

}
