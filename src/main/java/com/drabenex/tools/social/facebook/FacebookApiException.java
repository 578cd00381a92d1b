/*
 * Unchecked exception for failed Graph API calls. It carries the Graph error code when one is
 * known and returns the same string resource id as both its component id and its project id.
 */
package com.drabenex.tools.social.facebook;

import com.drabenex.tools.R;
import com.drabenex.tools.b.IssueIdProvider;

public class FacebookApiException extends RuntimeException implements IssueIdProvider{

	private static final long serialVersionUID = 1L;
	/**
	 * Stays 0 when the one-argument constructor is used.
	 */
	private int errorCode;
	
	public FacebookApiException(String message) {
		super(message);
	}
	
	public FacebookApiException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	@Override
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public int getComponentId() {
		return R.string.facebook_credentials_invalid;
	}

	@Override
	public int getProjectId() {
		return R.string.facebook_credentials_invalid;
	}
	
}
