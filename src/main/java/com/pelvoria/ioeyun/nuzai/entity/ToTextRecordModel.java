/*
 * Keeps one LitePal row per recording, tracking its file path, recognition progress and result.
 * The fields are private and reached through accessors, and id can only be read here.
 */
package com.pelvoria.ioeyun.nuzai.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A recording's recognition: status 0 waiting, 1 recognising, 2 done (text holds the result),
 * 3 failed. url and taskId belong to the async branch.
 */
public class ToTextRecordModel extends LitePalSupport {
    private long id;
    private String path;
    private String url;
    /**
     * A new row starts at status 0, waiting, since int fields default to 0.
     */
    private int status;
    /**
     * An unset taskId is 0, so 0 means no task has been recorded.
     */
    private long taskId;
    private String text;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
