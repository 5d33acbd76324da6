/*
 * Receives an upload's outcome: a fetch URL on success, or failure.
 */
package com.pelvoria.ioeyun.nuzai.util.upload;

public interface UploadListener {
    /** @param url where the uploaded file can be fetched */
    void onSuccess(String url);

    void onFailure();
}
