package com.veltemex.service.billing;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse()} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.
 */
public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        // A null or whitespace-only message is replaced with the helper's description of the
        // response code.
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        } else {
            this.message = message;
        }
    }

    public String getMessage() {
        return message;
    }

    public int getResponse() {
        return response;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        // Only response code 0 counts as success; every other value, negative ones included, is a
        // failure.
        return response == 0;
    }

    @Override
    public String toString() {
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        return "" + getMessage();
    }
}
