package com.drabenex.tools.api.errors;

import com.drabenex.tools.b.IssueIdProvider;

/**
 * An error answered by the game server: its numeric code and message.
 */
public class ServerException extends RuntimeException implements IssueIdProvider {

    private static final long serialVersionUID = 1L;
    private int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ServerException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int getErrorCode() {
        return code;
    }

    @Override
    public int getProjectId() {
        return 0;
    }

    @Override
    public int getComponentId() {
        return 0;
    }
}
