/*
 * Mirrors the nesting of the reply for Gson. Response wraps either Error or Data, and
 * SerializedName maps the capitalised JSON keys to these fields. The Error type is shared with the
 * create-task reply.
 */
package com.pelvoria.ioeyun.nuzai.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to DescribeTaskStatus: an Error, or Data with the task's status (0 waiting, 1 running,
 * 2 done, 3 failed), its Result text or its ErrorMsg.
 */
public class ToTextQueryBackModel {
    @SerializedName("Response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("Error")
        private ToTextRequestBackModel.Error error;
        @SerializedName("Data")
        private Data data;

        public ToTextRequestBackModel.Error getError() {
            return error;
        }

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        /**
         * A missing Status reads as 0, the same as waiting, so this field alone cannot tell the
         * two apart.
         */
        @SerializedName("Status")
        private int status;
        @SerializedName("Result")
        private String result;
        @SerializedName("ErrorMsg")
        private String errorMsg;

        public int getStatus() {
            return status;
        }

        public String getResult() {
            return result;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
