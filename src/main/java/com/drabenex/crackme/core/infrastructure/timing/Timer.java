/*
 * Interface for a resettable elapsed-time source, implemented by TimerImpl.
 */
package com.drabenex.crackme.core.infrastructure.timing;

public interface Timer {
	long elapsed();

	void reset();
}
