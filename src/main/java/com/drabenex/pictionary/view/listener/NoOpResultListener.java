/*
 * ResultListener that ignores every result it receives.
 */
package com.drabenex.pictionary.view.listener;

import com.drabenex.pictionary.tools.ToolDescriptor;

public class NoOpResultListener implements ResultListener {

	@Override
	public void onResult(ToolDescriptor toolDescriptor) {
	}
}
