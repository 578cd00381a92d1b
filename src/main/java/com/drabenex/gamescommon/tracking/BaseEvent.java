/*
 * Common parent for the tracking events, whose getTargets returns the targets field inherited from
 * AnalyticsEvent unchanged.
 */
package com.drabenex.gamescommon.tracking;

import com.drabenex.tools.analytics.AnalyticsTracker;
import com.drabenex.tools.analytics.event.AnalyticsEvent;

public abstract class BaseEvent extends AnalyticsEvent {

	@Override
	public AnalyticsTracker.Target[] getTargets() {
		return targets;
	}
	
}
