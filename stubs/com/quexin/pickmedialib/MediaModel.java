// Stand-in for a media picker library's media item model (not the real library).
package com.quexin.pickmedialib;

public class MediaModel {
    private String path;
    private String name;
    private long size;
    private long duration;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
