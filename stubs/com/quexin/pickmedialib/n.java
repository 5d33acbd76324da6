// Stand-in for a media picker library's picker request (not the real library).
package com.quexin.pickmedialib;

public class n {
    private int max = 1;
    private int requestCode;

    // Pictures only (the only mode this stand-in supports).
    public n p() { return this; }
    public n o(int max) { this.max = max; return this; }
    public n q(int requestCode) { this.requestCode = requestCode; return this; }
    public int getMax() { return max; }
    public int getRequestCode() { return requestCode; }
}
