package app.listener;

/**
 * Result of an upload (UploadHelper): onUploadDone on success, onUploadFailed with a message on failure.
 */
public interface UploadCallback {

    boolean onUploadFailed(String message);

    boolean onUploadDone(String status, String reply, String url);

}
