package com.veltemex.service.billing;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 * To get the IAB result that caused this exception to be thrown,
 * call {@link #getResult()}.
 */
public class IabException extends Exception {
    /**
     * Holds the failing result; the exception message is copied from it at construction.
     */
    IabResult result;

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /**
     * The result alone becomes the cause-less form.
     */
    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(IabResult r, Exception cause) {
        // The result's message becomes the exception message, so getMessage() matches
        // getResult().getMessage().
        super(r.getMessage(), cause);
        result = r;
    }

    public IabResult getResult() {
        return result;
    }
}
