/*
 * Callback receiving a ToolDescriptor as a result.
 */
package com.drabenex.pictionary.view.listener;

import com.drabenex.pictionary.tools.ToolDescriptor;

public interface ResultListener {

	void onResult(ToolDescriptor toolDescriptor);
}
