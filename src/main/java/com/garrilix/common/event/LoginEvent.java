package com.garrilix.common.event;

/**
 * The result of a one-tap login, with the backend's message when it failed.
 */
public class LoginEvent {
    private final boolean success;
    private String message = "";

    public LoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
