/*
 * Mirrors the create-task reply for Gson: Response holds Error when the call failed, or Data with
 * the new id. Error is also reused by the query reply.
 */
package com.pelvoria.ioeyun.nuzai.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to CreateRecTask: an Error, or Data with the new task's id.
 */
public class ToTextRequestBackModel {
    @SerializedName("Response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("Error")
        private Error error;
        @SerializedName("Data")
        private Data data;

        public Error getError() {
            return error;
        }

        public Data getData() {
            return data;
        }
    }

    public static class Error {
        @SerializedName("Code")
        private String code;
        @SerializedName("Message")
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Data {
        @SerializedName("TaskId")
        private Long taskId;

        public Long getTaskId() {
            return taskId;
        }
    }
}
