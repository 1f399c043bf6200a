/*
 * Holds the bucket, signature and policy strings; they are stored and returned unchanged, with no
 * check that any is present.
 */
package com.calvavex.model.entity.opinion;

/**
 * Signed form-upload parameters for the image upload.
 */
public class UploadInfo {
    String bucket;
    String signature;
    String policy;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
