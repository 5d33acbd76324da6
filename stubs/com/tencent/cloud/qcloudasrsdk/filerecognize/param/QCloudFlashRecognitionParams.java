// Stand-in for a cloud speech SDK's flash-recognition request parameters (not the real SDK).
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

public class QCloudFlashRecognitionParams {
    private String path;
    private String format; // voice format, informational only

    public static Object l() { return new QCloudFlashRecognitionParams(); }

    public void D(String p) { path = p; }

    public void F(String f) { format = f; }

    public String getPath() { return path; }
}
